package com.melnevo.core.config;

/** Placeholder for the server's configuration. */
public class ServerConfiguration {
}
