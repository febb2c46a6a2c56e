/*
 * Empty class with no fields or methods.
 */
package org.jaldelia.app.chatFeature;

public class ChatModel {
}
