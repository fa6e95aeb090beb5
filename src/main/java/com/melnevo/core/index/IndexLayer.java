package com.melnevo.core.index;

/** Placeholder for the index layer of a request. */
public class IndexLayer {
}
