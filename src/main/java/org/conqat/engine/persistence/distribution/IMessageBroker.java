package org.conqat.engine.persistence.distribution;

/** Placeholder for the broker of messages within the cluster. */
public interface IMessageBroker {
}
