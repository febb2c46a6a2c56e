/*
 * Dagger members injector that assigns ChatFragment.chatPresenter from its provider, through
 * injectMembers or through the static helper.
 */
package org.jaldelia.app.chatFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  public final Provider<ChatPresenter> chatPresenterProvider;

  public ChatFragment_MembersInjector(Provider<ChatPresenter> chatPresenterProvider) {
    this.chatPresenterProvider = chatPresenterProvider;
  }

  public static MembersInjector<ChatFragment> create(Provider<ChatPresenter> chatPresenterProvider) {
    return new ChatFragment_MembersInjector(chatPresenterProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // A null fragment fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.chatPresenter = chatPresenterProvider.get();
  }

  /**
   * Static variant with no null check, so a null instance throws a plain NullPointerException.
   */
  public static void injectChatPresenter(ChatFragment instance, Provider<ChatPresenter> chatPresenterProvider) {
    instance.chatPresenter = chatPresenterProvider.get();
  }
}
