/*
 * Supplies EventModel by fetching a Context from contextProvider and passing it to the module's
 * provideEventModel, then rejecting a null result. The Context is fetched on each get(), and the
 * module builds a new EventModel every time it is called.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.events.EventModel;

/**
 * Factory for the EventModel binding. It holds no instance, so each get() calls the module again.
 */
public final class ModelModule_ProvideEventModelFactory implements Factory<EventModel> {
  public final ModelModule module;

  /**
   * Source of the Context argument, queried once per get().
   */
  public final Provider<Context> contextProvider;

  public ModelModule_ProvideEventModelFactory(ModelModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventModel get() {
    EventModel provided = module.provideEventModel(contextProvider.get());
    // Throws with this message if the module returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<EventModel> create(ModelModule module, Provider<Context> contextProvider) {
    return new ModelModule_ProvideEventModelFactory(module, contextProvider);
  }
}
