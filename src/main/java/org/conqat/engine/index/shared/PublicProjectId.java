package org.conqat.engine.index.shared;

/** Placeholder for a public id of a project. */
public class PublicProjectId {
}
