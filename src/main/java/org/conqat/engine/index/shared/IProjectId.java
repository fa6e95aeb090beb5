package org.conqat.engine.index.shared;

/** Placeholder for the id of a project. */
public interface IProjectId {
}
