/*
 * Dagger members injector that sets ChatActivity.chatPresenter from a provider, either through
 * injectMembers or through the static helper.
 */
package org.jaldelia.app.chatFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  public final Provider<ChatPresenter> chatPresenterProvider;

  public ChatActivity_MembersInjector(Provider<ChatPresenter> chatPresenterProvider) {
    this.chatPresenterProvider = chatPresenterProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<ChatPresenter> chatPresenterProvider) {
    return new ChatActivity_MembersInjector(chatPresenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // A null target fails at once with a message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.chatPresenter = chatPresenterProvider.get();
  }

  /**
   * Static form with no null check, so a null instance throws a plain NullPointerException.
   */
  public static void injectChatPresenter(ChatActivity instance, Provider<ChatPresenter> chatPresenterProvider) {
    instance.chatPresenter = chatPresenterProvider.get();
  }
}
