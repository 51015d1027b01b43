package com.teldania.nekso.rest;

final public class R {
}
