/*
 * Binds fifteen presenter interfaces to concrete Impl classes, each built from the single Context
 * argument Dagger supplies. The module has no fields, so every method is a plain constructor call
 * whose result depends only on that Context. Each method has a matching PresenterModule_*Factory
 * class that fetches the Context from a Provider and calls the method by its exact name, so
 * renaming a method here means changing that factory too. All methods carry
 * @JaldeliaApplicationScope, so a component of that scope keeps one instance per binding instead
 * of calling the method again.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.Provides;

import org.jaldelia.app.chatFeature.ChatPresenter;
import org.jaldelia.app.chatFeature.ChatPresenterImpl;
import org.jaldelia.app.events.ClusterListPresenter;
import org.jaldelia.app.events.ClusterListPresenterImpl;
import org.jaldelia.app.events.EventDetailsPresenter;
import org.jaldelia.app.events.EventDetailsPresenterImpl;
import org.jaldelia.app.events.EventListPresenter;
import org.jaldelia.app.events.EventListPresenterImpl;
import org.jaldelia.app.events.EventsGetPresenter;
import org.jaldelia.app.events.EventsGetPresenterImpl;
import org.jaldelia.app.feedback.FeedbackPresenter;
import org.jaldelia.app.feedback.FeedbackPresenterImpl;
import org.jaldelia.app.login.LoginPresenter;
import org.jaldelia.app.login.LoginPresenterImpl;
import org.jaldelia.app.profile.ProfilePresenter;
import org.jaldelia.app.profile.ProfilePresenterImpl;
import org.jaldelia.app.register.RegisterPresenter;
import org.jaldelia.app.register.RegisterPresenterImpl;
import org.jaldelia.app.schedule.SchedulePagePresenter;
import org.jaldelia.app.schedule.SchedulePagePresenterImpl;
import org.jaldelia.app.schedule.SchedulePresenter;
import org.jaldelia.app.schedule.SchedulePresenterImpl;
import org.jaldelia.app.scoreboard.CollegeScoreboardPresenter;
import org.jaldelia.app.scoreboard.CollegeScoreboardPresenterImpl;
import org.jaldelia.app.upcoming.UpcomingEventsPresenter;
import org.jaldelia.app.upcoming.UpcomingEventsPresenterImpl;
import org.jaldelia.app.updateProfile.UpdatePresenter;
import org.jaldelia.app.updateProfile.UpdatePresenterImpl;

@dagger.Module
public class PresenterModule {

    @Provides
    @JaldeliaApplicationScope
    public ProfilePresenter provideProfilePresenter(final Context context){
        // The Context is passed through unchanged, and a null Context is not rejected here.
        return new ProfilePresenterImpl(context);
    }
    @Provides
    @JaldeliaApplicationScope
    public EventListPresenter provideEventListPresenter(final Context context){
        return new EventListPresenterImpl(context);
    }
    @Provides
    @JaldeliaApplicationScope
    public EventsGetPresenter provideEventsGetPresenter(final Context context){
        return new EventsGetPresenterImpl(context);
    }
    @Provides
    @JaldeliaApplicationScope
    public EventDetailsPresenter provideEventDetailsPresenter(final Context context){
        return new EventDetailsPresenterImpl(context);
    }
    @Provides
    @JaldeliaApplicationScope
    public ClusterListPresenter provideClusterListPresenter(final Context context){
        return new ClusterListPresenterImpl(context);
    }
    @Provides
    @JaldeliaApplicationScope
    public CollegeScoreboardPresenter provideCollegeScoreboardPresenter(final Context context){
        return new CollegeScoreboardPresenterImpl(context);
    }
    @Provides
    @JaldeliaApplicationScope
    public LoginPresenter provideLoginPresenter(final Context context){
        return new LoginPresenterImpl(context);
    }
    @Provides
    @JaldeliaApplicationScope
    public RegisterPresenter provideRegisterPresenter(final Context context){
        return new RegisterPresenterImpl(context);
    }
    @Provides
    @JaldeliaApplicationScope
    public UpcomingEventsPresenter provideUpcomingEventsPresenter(final Context context){
        return new UpcomingEventsPresenterImpl(context);
    }
    @Provides
    @JaldeliaApplicationScope
    public SchedulePagePresenter provideSchedulePagePresenter(final Context context){
        return new SchedulePagePresenterImpl(context);
    }
    @Provides
    @JaldeliaApplicationScope
    public FeedbackPresenter provideFeedbackPresenter(final Context context){
        return new FeedbackPresenterImpl(context);
    }
    @Provides
    @JaldeliaApplicationScope
    public ChatPresenter provideChatPresenter(final Context context){
        return new ChatPresenterImpl(context);
    }
    /**
     * SplashPresenter and SplashPresenterImpl have no import, so they must be in org.jaldelia.app
     * alongside this module.
     */
    @Provides
    @JaldeliaApplicationScope
    public SplashPresenter provideSplashPresenter(final Context context){
        return new SplashPresenterImpl(context);
    }

    /**
     * Named providesSchedulePresenter, with an extra s;
     * PresenterModule_ProvidesSchedulePresenterFactory calls it by that name.
     */
    @Provides
    @JaldeliaApplicationScope
    public SchedulePresenter providesSchedulePresenter(final Context context){
        return new SchedulePresenterImpl(context);
    }

    /**
     * Lacks the provide prefix; PresenterModule_UpdatePresenterFactory calls updatePresenter
     * directly, including from its static proxy.
     */
    @Provides
    @JaldeliaApplicationScope
    public UpdatePresenter updatePresenter(final Context context){
        return new UpdatePresenterImpl(context);
    }
}
