package com.melnevo.core.authenticate;

/** Placeholder for the framework's handler of a request's authentication. */
public class AuthenticationRequestHandler {
}
