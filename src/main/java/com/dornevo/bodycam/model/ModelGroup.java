/*
 * An empty class with no fields or methods.
 */
package com.dornevo.bodycam.model;

public class ModelGroup {
}
