/*
 * Declares the whole app's dependency graph. The four listed modules supply the bindings, and each
 * inject method fills the @Inject members of one activity, fragment, presenter, model, adapter,
 * service or store class. The @JaldeliaApplicationScope annotation lets the component hold one
 * instance of each binding marked with that scope. Members injection goes by the parameter's
 * declared type, so a subclass needs its own method here to get its own fields filled.
 */
package org.jaldelia.app;

import org.jaldelia.app.chatFeature.ChatActivity;
import org.jaldelia.app.chatFeature.ChatFragment;
import org.jaldelia.app.chatFeature.ChatPresenterImpl;
import org.jaldelia.app.database.JaldeliaStoreDbImpl;
import org.jaldelia.app.events.ClusterListFragment;
import org.jaldelia.app.events.ClusterListPresenterImpl;
import org.jaldelia.app.events.ClustersRecyclerViewAdapter;
import org.jaldelia.app.events.EventDetailsFragment;
import org.jaldelia.app.events.EventDetailsPresenterImpl;
import org.jaldelia.app.events.EventListPresenterImpl;
import org.jaldelia.app.events.EventModel;
import org.jaldelia.app.events.EventsGetPresenterImpl;
import org.jaldelia.app.feedback.FeedbackActivity;
import org.jaldelia.app.feedback.FeedbackPresenterImpl;
import org.jaldelia.app.login.LoginActivity;
import org.jaldelia.app.login.LoginModel;
import org.jaldelia.app.login.LoginPresenterImpl;
import org.jaldelia.app.main.MenuItemActivity;
import org.jaldelia.app.messaging.MessagingService;
import org.jaldelia.app.profile.ProfileFragment;
import org.jaldelia.app.profile.ProfileModel;
import org.jaldelia.app.profile.ProfilePresenterImpl;
import org.jaldelia.app.profile.QrDisplayActivity;
import org.jaldelia.app.register.RegisterActivity;
import org.jaldelia.app.register.RegisterFragment;
import org.jaldelia.app.register.RegisterPresenterImpl;
import org.jaldelia.app.schedule.ScheduleActivity;
import org.jaldelia.app.schedule.ScheduleListFragment;
import org.jaldelia.app.schedule.SchedulePageFragment;
import org.jaldelia.app.schedule.SchedulePagePresenterImpl;
import org.jaldelia.app.schedule.SchedulePresenterImpl;
import org.jaldelia.app.scoreboard.CollegeScoreboardActivity;
import org.jaldelia.app.scoreboard.CollegeScoreboardPresenterImpl;
import org.jaldelia.app.splash.SplashActivity;
import org.jaldelia.app.upcoming.UpcomingEventsPresenterImpl;
import org.jaldelia.app.updateProfile.UpdateFragment;
import org.jaldelia.app.updateProfile.UpdatePresenterImpl;

import dagger.Component;

/**
 * The application's component: one inject method for each class that takes its members from the
 * modules. DaggerJaldeliaApplicationComponent implements it.
 */
@JaldeliaApplicationScope
@Component(modules = {JaldeliaApplicationModule.class, PresenterModule.class, ModelModule.class,
        JaldeliaApiModule.class})
public interface JaldeliaApplicationComponent {
    // Presenters and models are listed alongside views because their fields also come from the
    // graph.
    void inject(ClusterListPresenterImpl impl);
    void inject(EventListPresenterImpl impl);
    // Android creates activities and fragments itself, so they cannot take constructor injection
    // and receive their fields through these methods.
    void inject(RegisterActivity registerActivity);
    void inject(SchedulePagePresenterImpl impl);
    void inject(SchedulePresenterImpl impl);
    void inject(SplashActivity splashActivity);
    void inject(LoginActivity loginActivity);
    // MainActivity and SplashPresenterImpl have no import, so they resolve to classes in this
    // package.
    void inject(MainActivity mainActivity);
    void inject(FeedbackActivity feedbackActivity);
    void inject(ClusterListFragment clusterListFragment);
    void inject(EventDetailsFragment eventDetailsFragment);
    void inject(ProfileFragment profileFragment);
    void inject(QrDisplayActivity qrDisplayActivity);
    void inject(SchedulePageFragment schedulePageFragment);
    void inject(ScheduleActivity scheduleActivity);
    void inject(CollegeScoreboardActivity collegeScoreboardActivity);
    void inject(ChatActivity chatActivity);
    void inject(SplashPresenterImpl impl);
    void inject(LoginPresenterImpl impl);
    void inject(EventsGetPresenterImpl impl);
    void inject(EventDetailsPresenterImpl impl);
    void inject(ProfilePresenterImpl impl);
    void inject(CollegeScoreboardPresenterImpl impl);
    void inject(FeedbackPresenterImpl impl);
    void inject(UpcomingEventsPresenterImpl impl);
    void inject(ChatPresenterImpl impl);
    // ModelModule also returns JaldeliaStoreDbImpl as the JaldeliaStore binding. An instance made
    // there with new gets these members only if this method is called on it.
    void inject(JaldeliaStoreDbImpl impl);
    // LoginModel, EventModel and ProfileModel are likewise built with new in ModelModule, so their
    // injected fields depend on these calls.
    void inject(LoginModel model);
    void inject(EventModel model);
    void inject(RegisterPresenterImpl impl);
    void inject(UpdatePresenterImpl impl);
    void inject(RegisterFragment fragment);
    void inject(UpdateFragment fragment);
    void inject(ProfileModel model);
    // The system instantiates the service, so its dependencies arrive through this method rather
    // than its constructor.
    void inject(MessagingService service);
    void inject(ScheduleListFragment fragment);
    void inject(ChatFragment fragment);
    void inject(MenuItemActivity activity);
    void inject(ClustersRecyclerViewAdapter adapter);
}
