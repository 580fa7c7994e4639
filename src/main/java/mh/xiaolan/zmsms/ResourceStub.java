/*
 * Declares an empty final class with no fields or methods.
 */
package mh.xiaolan.zmsms;

public final class ResourceStub {}
