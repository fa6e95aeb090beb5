package com.melnevo.core.permissions;

/** Placeholder for the permissions of a service request. */
public class ServicePermissions {
}
