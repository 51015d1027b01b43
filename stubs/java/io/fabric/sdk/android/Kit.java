// Stand-in for Fabric's Kit: one SDK started through Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}
