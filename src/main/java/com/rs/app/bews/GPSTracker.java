package com.rs.app.bews;

/**
 * The device location helper that frg_Village_Info keeps a field of; nothing in the app calls it.
 */
public class GPSTracker {
}
