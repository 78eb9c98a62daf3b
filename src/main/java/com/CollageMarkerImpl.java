/*
 * Implements the empty marker interface with no fields or methods.
 */
package com;

public final class CollageMarkerImpl implements CollageMarker {

}
