/*
 * Declares a memberless annotation; without @Retention it defaults to class-file retention.
 */
package com.ixtafen.sdkx;

public @interface InternalApi {
}
