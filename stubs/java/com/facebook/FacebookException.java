// Stand-in for the Facebook SDK's FacebookException: a Facebook login failure.
package com.facebook;

public class FacebookException extends RuntimeException {
}
