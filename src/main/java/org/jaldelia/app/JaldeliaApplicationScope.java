package org.jaldelia.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Other singletones *
 */
@Scope
@Retention(RetentionPolicy.CLASS)
public @interface JaldeliaApplicationScope {}
