package com.melnevo.core.user;

/** Placeholder for a user of the server. */
public class User {
}
