/*
 * Declares an empty class with no fields or methods.
 */
package com.synoria.hcx.base;

public class JournalismListAdapter {}
