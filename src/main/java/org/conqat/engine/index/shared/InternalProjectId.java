package org.conqat.engine.index.shared;

/** Placeholder for the internal id of a project. */
public class InternalProjectId {
}
