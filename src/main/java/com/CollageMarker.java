/*
 * An empty interface that declares no methods for implementers to supply.
 */
package com;

public interface CollageMarker {
}
