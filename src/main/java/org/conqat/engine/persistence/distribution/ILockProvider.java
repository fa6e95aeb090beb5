package org.conqat.engine.persistence.distribution;

/** Placeholder for the provider of locks across the cluster. */
public interface ILockProvider {
}
