package org.conqat.engine.persistence.cache;

/** Placeholder for the configuration of the storage cache. */
public class StorageCacheConfiguration {
}
