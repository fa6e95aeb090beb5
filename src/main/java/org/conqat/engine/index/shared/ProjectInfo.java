package org.conqat.engine.index.shared;

/** Placeholder for the information on a project. */
public class ProjectInfo {
}
