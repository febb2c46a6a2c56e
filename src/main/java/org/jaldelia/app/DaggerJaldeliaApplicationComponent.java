/*
 * Builds the application's object graph and hands dependencies to activities, fragments,
 * presenters, models, a service and an adapter through one inject method per target type. A
 * Builder collects four module instances. build checks that the application module is present,
 * fills in the other three and calls the constructor, whose initialize step wraps module factories
 * in caching providers and passes those providers into per-type members injectors. The providers
 * share state: every presenter and model provider draws its Context from the single
 * provideContextProvider, and every API consumer draws from one chain that ends in
 * jaldeliaApiProvider. Each inject method forwards its argument to a stored injector, so callers
 * build the object themselves and the component only fills its members. Five inject methods use a
 * no-op injector and leave their argument unchanged.
 */
package org.jaldelia.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.chatFeature.ChatActivity;
import org.jaldelia.app.chatFeature.ChatActivity_MembersInjector;
import org.jaldelia.app.chatFeature.ChatFragment;
import org.jaldelia.app.chatFeature.ChatFragment_MembersInjector;
import org.jaldelia.app.chatFeature.ChatPresenter;
import org.jaldelia.app.chatFeature.ChatPresenterImpl;
import org.jaldelia.app.chatFeature.ChatPresenterImpl_MembersInjector;
import org.jaldelia.app.database.JaldeliaStore;
import org.jaldelia.app.database.JaldeliaStoreDbImpl;
import org.jaldelia.app.database.JaldeliaStoreDbImpl_MembersInjector;
import org.jaldelia.app.events.ClusterListFragment;
import org.jaldelia.app.events.ClusterListFragment_MembersInjector;
import org.jaldelia.app.events.ClusterListPresenter;
import org.jaldelia.app.events.ClusterListPresenterImpl;
import org.jaldelia.app.events.ClustersRecyclerViewAdapter;
import org.jaldelia.app.events.ClustersRecyclerViewAdapter_MembersInjector;
import org.jaldelia.app.events.EventDetailsFragment;
import org.jaldelia.app.events.EventDetailsFragment_MembersInjector;
import org.jaldelia.app.events.EventDetailsPresenter;
import org.jaldelia.app.events.EventDetailsPresenterImpl;
import org.jaldelia.app.events.EventDetailsPresenterImpl_MembersInjector;
import org.jaldelia.app.events.EventListPresenter;
import org.jaldelia.app.events.EventListPresenterImpl;
import org.jaldelia.app.events.EventModel;
import org.jaldelia.app.events.EventModel_MembersInjector;
import org.jaldelia.app.events.EventsGetPresenter;
import org.jaldelia.app.events.EventsGetPresenterImpl;
import org.jaldelia.app.events.EventsGetPresenterImpl_MembersInjector;
import org.jaldelia.app.feedback.FeedbackActivity;
import org.jaldelia.app.feedback.FeedbackActivity_MembersInjector;
import org.jaldelia.app.feedback.FeedbackPresenter;
import org.jaldelia.app.feedback.FeedbackPresenterImpl;
import org.jaldelia.app.feedback.FeedbackPresenterImpl_MembersInjector;
import org.jaldelia.app.login.LoginActivity;
import org.jaldelia.app.login.LoginActivity_MembersInjector;
import org.jaldelia.app.login.LoginModel;
import org.jaldelia.app.login.LoginModel_MembersInjector;
import org.jaldelia.app.login.LoginPresenter;
import org.jaldelia.app.login.LoginPresenterImpl;
import org.jaldelia.app.login.LoginPresenterImpl_MembersInjector;
import org.jaldelia.app.main.MenuItemActivity;
import org.jaldelia.app.main.MenuItemActivity_MembersInjector;
import org.jaldelia.app.messaging.MessagingService;
import org.jaldelia.app.messaging.MessagingService_MembersInjector;
import org.jaldelia.app.profile.ProfileFragment;
import org.jaldelia.app.profile.ProfileFragment_MembersInjector;
import org.jaldelia.app.profile.ProfileModel;
import org.jaldelia.app.profile.ProfileModel_MembersInjector;
import org.jaldelia.app.profile.ProfilePresenter;
import org.jaldelia.app.profile.ProfilePresenterImpl;
import org.jaldelia.app.profile.ProfilePresenterImpl_MembersInjector;
import org.jaldelia.app.profile.QrDisplayActivity;
import org.jaldelia.app.profile.QrDisplayActivity_MembersInjector;
import org.jaldelia.app.register.RegisterActivity;
import org.jaldelia.app.register.RegisterFragment;
import org.jaldelia.app.register.RegisterFragment_MembersInjector;
import org.jaldelia.app.register.RegisterPresenter;
import org.jaldelia.app.register.RegisterPresenterImpl;
import org.jaldelia.app.register.RegisterPresenterImpl_MembersInjector;
import org.jaldelia.app.schedule.ScheduleActivity;
import org.jaldelia.app.schedule.ScheduleActivity_MembersInjector;
import org.jaldelia.app.schedule.ScheduleListFragment;
import org.jaldelia.app.schedule.ScheduleListFragment_MembersInjector;
import org.jaldelia.app.schedule.SchedulePageFragment;
import org.jaldelia.app.schedule.SchedulePageFragment_MembersInjector;
import org.jaldelia.app.schedule.SchedulePagePresenter;
import org.jaldelia.app.schedule.SchedulePagePresenterImpl;
import org.jaldelia.app.schedule.SchedulePresenter;
import org.jaldelia.app.schedule.SchedulePresenterImpl;
import org.jaldelia.app.scoreboard.CollegeScoreboardActivity;
import org.jaldelia.app.scoreboard.CollegeScoreboardActivity_MembersInjector;
import org.jaldelia.app.scoreboard.CollegeScoreboardPresenter;
import org.jaldelia.app.scoreboard.CollegeScoreboardPresenterImpl;
import org.jaldelia.app.scoreboard.CollegeScoreboardPresenterImpl_MembersInjector;
import org.jaldelia.app.splash.SplashActivity;
import org.jaldelia.app.splash.SplashActivity_MembersInjector;
import org.jaldelia.app.upcoming.UpcomingEventsPresenter;
import org.jaldelia.app.upcoming.UpcomingEventsPresenterImpl;
import org.jaldelia.app.upcoming.UpcomingEventsPresenterImpl_MembersInjector;
import org.jaldelia.app.updateProfile.UpdateFragment;
import org.jaldelia.app.updateProfile.UpdateFragment_MembersInjector;
import org.jaldelia.app.updateProfile.UpdatePresenter;
import org.jaldelia.app.updateProfile.UpdatePresenterImpl;
import org.jaldelia.app.updateProfile.UpdatePresenterImpl_MembersInjector;

import retrofit2.Retrofit;

/**
 * Implements the component interface by holding one provider or injector field per binding. The
 * constructor sets all of them, and after that the inject methods only read them.
 */
public final class DaggerJaldeliaApplicationComponent implements JaldeliaApplicationComponent {
  /**
   * Declared first but assigned near the end of initialize. The order of field declarations has no
   * effect on wiring; only the order of assignments inside initialize does.
   */
  public MembersInjector<EventModel> eventModelMembersInjector;

  public MembersInjector<ClustersRecyclerViewAdapter>
      clustersRecyclerViewAdapterMembersInjector;

  /**
   * Root of most of the graph. Every PresenterModule and ModelModule provider takes this provider,
   * as do the JaldeliaStoreDbImpl and ProfileFragment injectors, so all of them see the Context
   * that jaldeliaApplicationModule supplies.
   */
  public Provider<Context> provideContextProvider;

  public Provider<UpcomingEventsPresenter> provideUpcomingEventsPresenterProvider;

  public Provider<SplashPresenter> provideSplashPresenterProvider;

  public MembersInjector<SplashActivity> splashActivityMembersInjector;

  public Provider<LoginPresenter> provideLoginPresenterProvider;

  public MembersInjector<LoginActivity> loginActivityMembersInjector;

  public Provider<EventsGetPresenter> provideEventsGetPresenterProvider;

  /**
   * Built from jaldeliaApplicationModule alone, not through provideContextProvider. One cached
   * instance goes to every injector that lists it, from MainActivity down to LoginModel and
   * EventModel.
   */
  public Provider<SharedPreferences> provideSharedPreferencesProvider;

  public MembersInjector<MainActivity> mainActivityMembersInjector;

  public Provider<FeedbackPresenter> provideFeedbackPresenterProvider;

  public MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  public Provider<ClusterListPresenter> provideClusterListPresenterProvider;

  public MembersInjector<ClusterListFragment> clusterListFragmentMembersInjector;

  public Provider<EventDetailsPresenter> provideEventDetailsPresenterProvider;

  public MembersInjector<EventDetailsFragment> eventDetailsFragmentMembersInjector;

  public Provider<ProfilePresenter> provideProfilePresenterProvider;

  public Provider<ProfileModel> provideProfileModelProvider;

  public MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  public MembersInjector<QrDisplayActivity> qrDisplayActivityMembersInjector;

  public Provider<SchedulePagePresenter> provideSchedulePagePresenterProvider;

  public MembersInjector<SchedulePageFragment> schedulePageFragmentMembersInjector;

  public Provider<SchedulePresenter> providesSchedulePresenterProvider;

  public MembersInjector<ScheduleActivity> scheduleActivityMembersInjector;

  public Provider<CollegeScoreboardPresenter>
      provideCollegeScoreboardPresenterProvider;

  public MembersInjector<CollegeScoreboardActivity>
      collegeScoreboardActivityMembersInjector;

  public Provider<ChatPresenter> provideChatPresenterProvider;

  public MembersInjector<ChatActivity> chatActivityMembersInjector;

  /**
   * One store object per component is shared by the splash, login, events, event-details and
   * upcoming presenter implementations, by ProfileModel and by MessagingService.
   */
  public Provider<JaldeliaStore> providesJaldeliaStoreProvider;

  public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Retrofit> retrofitProvider;

  /**
   * End of the network chain. Ten presenter-implementation injectors take this provider, so one
   * API object per component backs all of their calls.
   */
  public Provider<JaldeliaApi> jaldeliaApiProvider;

  public MembersInjector<SplashPresenterImpl> splashPresenterImplMembersInjector;

  public Provider<LoginModel> provideLoginModelProvider;

  public MembersInjector<LoginPresenterImpl> loginPresenterImplMembersInjector;

  public MembersInjector<EventsGetPresenterImpl> eventsGetPresenterImplMembersInjector;

  public MembersInjector<EventDetailsPresenterImpl>
      eventDetailsPresenterImplMembersInjector;

  public Provider<EventModel> provideEventModelProvider;

  public MembersInjector<ProfilePresenterImpl> profilePresenterImplMembersInjector;

  public MembersInjector<CollegeScoreboardPresenterImpl>
      collegeScoreboardPresenterImplMembersInjector;

  public MembersInjector<FeedbackPresenterImpl> feedbackPresenterImplMembersInjector;

  public MembersInjector<UpcomingEventsPresenterImpl>
      upcomingEventsPresenterImplMembersInjector;

  public MembersInjector<ChatPresenterImpl> chatPresenterImplMembersInjector;

  public MembersInjector<JaldeliaStoreDbImpl> jaldeliaStoreDbImplMembersInjector;

  public MembersInjector<LoginModel> loginModelMembersInjector;

  public Provider<EventListPresenter> provideEventListPresenterProvider;

  public MembersInjector<RegisterPresenterImpl> registerPresenterImplMembersInjector;

  public MembersInjector<UpdatePresenterImpl> updatePresenterImplMembersInjector;

  public Provider<RegisterPresenter> provideRegisterPresenterProvider;

  public MembersInjector<RegisterFragment> registerFragmentMembersInjector;

  public Provider<UpdatePresenter> updatePresenterProvider;

  public MembersInjector<UpdateFragment> updateFragmentMembersInjector;

  public MembersInjector<ProfileModel> profileModelMembersInjector;

  public MembersInjector<MessagingService> messagingServiceMembersInjector;

  public MembersInjector<ScheduleListFragment> scheduleListFragmentMembersInjector;

  public MembersInjector<ChatFragment> chatFragmentMembersInjector;

  public MembersInjector<MenuItemActivity> menuItemActivityMembersInjector;

  /**
   * This is the only way to obtain a component, since the Builder constructor and the component
   * constructor are both private.
   */
  public static Builder builder() {
    return new Builder();
  }

  // No members to inject.
  @Override
  public void inject(ClusterListPresenterImpl impl) {
    // MembersInjectors.noOp ignores its argument, and the component stores no injector for this
    // type, so the call returns without touching impl.
    MembersInjectors.noOp().injectMembers(impl);
  }

  /**
   * Only Builder.build reaches this constructor, and it has already filled every module field, so
   * initialize reads builder.presenterModule and the other modules without null checks.
   */
  private DaggerJaldeliaApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Runs once per component and only links objects together. Each factory create, DoubleCheck
   * wrapper and injector create stores references, and no module method runs here. A module method
   * first runs when some injector's injectMembers asks its provider for a value.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Every module factory is wrapped so that each dependency is created once per component.
    this.provideContextProvider =
        DoubleCheck.provider(JaldeliaApplicationModule_ProvideContextFactory.create(
            builder.jaldeliaApplicationModule));
    // MenuItemActivity is the only consumer, and its injector is created near the end. A provider
    // only has to be assigned before its consumers, not next to them.
    this.provideUpcomingEventsPresenterProvider =
        DoubleCheck.provider(PresenterModule_ProvideUpcomingEventsPresenterFactory.create(
            builder.presenterModule, provideContextProvider));
    this.provideSplashPresenterProvider =
        DoubleCheck.provider(PresenterModule_ProvideSplashPresenterFactory.create(
            builder.presenterModule, provideContextProvider));
    // Must follow the assignment above. create receives the field's current value, so swapping
    // these two statements would hand the injector null instead of the splash presenter provider.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(provideSplashPresenterProvider);
    this.provideLoginPresenterProvider =
        DoubleCheck.provider(PresenterModule_ProvideLoginPresenterFactory.create(
            builder.presenterModule, provideContextProvider));
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(provideLoginPresenterProvider);
    this.provideEventsGetPresenterProvider =
        DoubleCheck.provider(PresenterModule_ProvideEventsGetPresenterFactory.create(
            builder.presenterModule, provideContextProvider));
    // Assigned after the EventsGetPresenter provider and before the MainActivity injector, which
    // is the first statement that needs both.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(JaldeliaApplicationModule_ProvideSharedPreferencesFactory.create(
            builder.jaldeliaApplicationModule));
    // Takes the same cached EventsGetPresenter provider that the ScheduleActivity and
    // ScheduleListFragment injectors receive. Within one component, a MainActivity, a
    // ScheduleActivity and a ScheduleListFragment therefore all get the same presenter object.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            provideEventsGetPresenterProvider, provideSharedPreferencesProvider);
    this.provideFeedbackPresenterProvider =
        DoubleCheck.provider(PresenterModule_ProvideFeedbackPresenterFactory.create(
            builder.presenterModule, provideContextProvider));
    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(provideFeedbackPresenterProvider);
    this.provideClusterListPresenterProvider =
        DoubleCheck.provider(PresenterModule_ProvideClusterListPresenterFactory.create(
            builder.presenterModule, provideContextProvider));
    this.clusterListFragmentMembersInjector =
        ClusterListFragment_MembersInjector.create(provideClusterListPresenterProvider);
    this.provideEventDetailsPresenterProvider =
        DoubleCheck.provider(PresenterModule_ProvideEventDetailsPresenterFactory.create(
            builder.presenterModule, provideContextProvider));
    // Shares provideSharedPreferencesProvider with MainActivity. The fragment and the activity
    // receive the same preferences object.
    this.eventDetailsFragmentMembersInjector =
        EventDetailsFragment_MembersInjector.create(
            provideEventDetailsPresenterProvider, provideSharedPreferencesProvider);
    this.provideProfilePresenterProvider =
        DoubleCheck.provider(PresenterModule_ProvideProfilePresenterFactory.create(
            builder.presenterModule, provideContextProvider));
    this.provideProfileModelProvider =
        DoubleCheck.provider(ModelModule_ProvideProfileModelFactory.create(
            builder.modelModule, provideContextProvider));
    // Unlike the other fragment injectors, this one also takes the Context provider directly, so a
    // ProfileFragment gets the module's Context as an injected dependency alongside its presenter.
    this.profileFragmentMembersInjector =
        ProfileFragment_MembersInjector.create(
            provideProfilePresenterProvider, provideContextProvider);
    // Takes a model rather than a presenter. It is the same cached ProfileModel that
    // ProfilePresenterImpl receives later, so the QR activity and the profile presenter see one
    // model object.
    this.qrDisplayActivityMembersInjector =
        QrDisplayActivity_MembersInjector.create(provideProfileModelProvider);
    this.provideSchedulePagePresenterProvider =
        DoubleCheck.provider(PresenterModule_ProvideSchedulePagePresenterFactory.create(
            builder.presenterModule, provideContextProvider));
    this.schedulePageFragmentMembersInjector =
        SchedulePageFragment_MembersInjector.create(provideSchedulePagePresenterProvider);
    this.providesSchedulePresenterProvider =
        DoubleCheck.provider(PresenterModule_ProvidesSchedulePresenterFactory.create(
            builder.presenterModule, provideContextProvider));
    // Both providers must already be assigned. The EventsGetPresenter provider was set at the
    // MainActivity step, and the SchedulePresenter provider was set just above.
    this.scheduleActivityMembersInjector =
        ScheduleActivity_MembersInjector.create(
            provideEventsGetPresenterProvider, providesSchedulePresenterProvider);
    this.provideCollegeScoreboardPresenterProvider =
        DoubleCheck.provider(PresenterModule_ProvideCollegeScoreboardPresenterFactory.create(
            builder.presenterModule, provideContextProvider));
    this.collegeScoreboardActivityMembersInjector =
        CollegeScoreboardActivity_MembersInjector.create(
            provideCollegeScoreboardPresenterProvider);
    // The ChatActivity and ChatFragment injectors both take this provider, so an activity and a
    // fragment injected from one component get the same ChatPresenter.
    this.provideChatPresenterProvider =
        DoubleCheck.provider(PresenterModule_ProvideChatPresenterFactory.create(
            builder.presenterModule, provideContextProvider));
    this.chatActivityMembersInjector =
        ChatActivity_MembersInjector.create(provideChatPresenterProvider);
    // Depends only on the model module and Context, so it can come before the network chain. The
    // presenter-implementation injectors after the chain need both this provider and
    // jaldeliaApiProvider.
    this.providesJaldeliaStoreProvider =
        DoubleCheck.provider(ModelModule_ProvidesJaldeliaStoreFactory.create(
            builder.modelModule, provideContextProvider));
    // Depends only on the API module, so it is the first link of the network providers and needs
    // nothing assigned before it.
    this.loggingInterceptorProvider =
        DoubleCheck.provider(
            JaldeliaApiModule_LoggingInterceptorFactory.create(
                builder.jaldeliaApiModule));
    // The network chain depends on this order: logging interceptor, then OkHttpClient, then
    // Retrofit together with Gson, then JaldeliaApi. Every injector that takes jaldeliaApiProvider
    // must come after the JaldeliaApi assignment.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            JaldeliaApiModule_OkHttpClientFactory.create(
                builder.jaldeliaApiModule, loggingInterceptorProvider));
    // Independent of the HTTP client. It only has to be assigned before retrofitProvider, which
    // takes both this provider and okHttpClientProvider.
    this.gsonProvider =
        DoubleCheck.provider(
            JaldeliaApiModule_GsonFactory.create(builder.jaldeliaApiModule));
    this.retrofitProvider =
        DoubleCheck.provider(JaldeliaApiModule_RetrofitFactory.create(
            builder.jaldeliaApiModule, okHttpClientProvider, gsonProvider));
    // Lazy chain: the first get() here calls retrofitProvider.get(), which calls
    // okHttpClientProvider.get() and then loggingInterceptorProvider.get(), plus
    // gsonProvider.get(). Each result is cached, so later gets return the same API object without
    // touching the chain.
    this.jaldeliaApiProvider =
        DoubleCheck.provider(JaldeliaApiModule_JaldeliaApiFactory.create(
            builder.jaldeliaApiModule, retrofitProvider));
    // The first injector that needs jaldeliaApiProvider, which is why it comes right after the
    // chain. It also needs the store and preferences providers that were assigned earlier.
    this.splashPresenterImplMembersInjector =
        SplashPresenterImpl_MembersInjector.create(
            providesJaldeliaStoreProvider, jaldeliaApiProvider, provideSharedPreferencesProvider);
    // Assigned here because the LoginPresenterImpl injector below takes it. LoginModel objects
    // passed to inject(LoginModel) go through a separate injector that fills only preferences.
    this.provideLoginModelProvider =
        DoubleCheck.provider(ModelModule_ProvideLoginModelFactory.create(
            builder.modelModule, provideContextProvider));
    // Four providers, each already assigned above. A LoginPresenterImpl injected here shares its
    // store, API and preferences objects with every other consumer of those providers in this
    // component.
    this.loginPresenterImplMembersInjector =
        LoginPresenterImpl_MembersInjector.create(
            providesJaldeliaStoreProvider,
            provideLoginModelProvider,
            jaldeliaApiProvider,
            provideSharedPreferencesProvider);
    this.eventsGetPresenterImplMembersInjector =
        EventsGetPresenterImpl_MembersInjector.create(
            jaldeliaApiProvider, providesJaldeliaStoreProvider, provideSharedPreferencesProvider);
    // Among the injectors, only EventDetailsPresenterImpl takes this provider. It is separate from
    // eventModelMembersInjector, which fills preferences into whatever EventModel is passed to
    // inject.
    this.provideEventModelProvider =
        DoubleCheck.provider(ModelModule_ProvideEventModelFactory.create(
            builder.modelModule, provideContextProvider));
    this.eventDetailsPresenterImplMembersInjector =
        EventDetailsPresenterImpl_MembersInjector.create(
            providesJaldeliaStoreProvider, provideEventModelProvider, jaldeliaApiProvider);
    this.profilePresenterImplMembersInjector =
        ProfilePresenterImpl_MembersInjector.create(provideProfileModelProvider, jaldeliaApiProvider);
    this.collegeScoreboardPresenterImplMembersInjector =
        CollegeScoreboardPresenterImpl_MembersInjector.create(jaldeliaApiProvider);
    this.feedbackPresenterImplMembersInjector =
        FeedbackPresenterImpl_MembersInjector.create(
            jaldeliaApiProvider, provideSharedPreferencesProvider);
    // Needs only the store and no API, so nothing in its own dependencies requires it to come
    // after the network chain.
    this.upcomingEventsPresenterImplMembersInjector =
        UpcomingEventsPresenterImpl_MembersInjector.create(providesJaldeliaStoreProvider);
    this.chatPresenterImplMembersInjector =
        ChatPresenterImpl_MembersInjector.create(
            jaldeliaApiProvider, provideSharedPreferencesProvider);
    // Gives a JaldeliaStoreDbImpl only the Context. It is separate from
    // providesJaldeliaStoreProvider, which returns whatever ModelModule builds.
    this.jaldeliaStoreDbImplMembersInjector =
        JaldeliaStoreDbImpl_MembersInjector.create(provideContextProvider);
    this.loginModelMembersInjector =
        LoginModel_MembersInjector.create(
            provideSharedPreferencesProvider);
    this.eventModelMembersInjector =
        EventModel_MembersInjector.create(provideSharedPreferencesProvider);
    // Its only consumer is the adapter injector at the very end. EventListPresenterImpl itself
    // receives a no-op inject.
    this.provideEventListPresenterProvider =
        DoubleCheck.provider(PresenterModule_ProvideEventListPresenterFactory.create(
            builder.presenterModule, provideContextProvider));
    this.registerPresenterImplMembersInjector =
        RegisterPresenterImpl_MembersInjector.create(jaldeliaApiProvider);
    this.updatePresenterImplMembersInjector =
        UpdatePresenterImpl_MembersInjector.create(
            jaldeliaApiProvider, provideSharedPreferencesProvider);
    this.provideRegisterPresenterProvider =
        DoubleCheck.provider(PresenterModule_ProvideRegisterPresenterFactory.create(
            builder.presenterModule, provideContextProvider));
    // RegisterFragment gets a RegisterPresenter here, while inject(RegisterActivity) does nothing.
    this.registerFragmentMembersInjector =
        RegisterFragment_MembersInjector.create(provideRegisterPresenterProvider);
    this.updatePresenterProvider =
        DoubleCheck.provider(PresenterModule_UpdatePresenterFactory.create(
            builder.presenterModule, provideContextProvider));
    this.updateFragmentMembersInjector =
        UpdateFragment_MembersInjector.create(updatePresenterProvider);
    this.profileModelMembersInjector =
        ProfileModel_MembersInjector.create(
            provideSharedPreferencesProvider, providesJaldeliaStoreProvider);
    this.messagingServiceMembersInjector =
        MessagingService_MembersInjector.create(providesJaldeliaStoreProvider);
    // Three providers: preferences, the EventsGetPresenter shared with MainActivity and
    // ScheduleActivity, and the SchedulePresenter shared with ScheduleActivity.
    this.scheduleListFragmentMembersInjector =
        ScheduleListFragment_MembersInjector.create(
            provideSharedPreferencesProvider, provideEventsGetPresenterProvider, providesSchedulePresenterProvider);
    this.chatFragmentMembersInjector =
        ChatFragment_MembersInjector.create(provideChatPresenterProvider);
    // The only consumer of provideUpcomingEventsPresenterProvider, which was assigned at the top
    // of initialize.
    this.menuItemActivityMembersInjector =
        MenuItemActivity_MembersInjector.create(
            provideUpcomingEventsPresenterProvider, provideSharedPreferencesProvider);
    // Last assignment, with every provider it needs already set. A new injector added to
    // initialize has to come after each provider it takes.
    this.clustersRecyclerViewAdapterMembersInjector =
        ClustersRecyclerViewAdapter_MembersInjector.create(
            provideEventListPresenterProvider);
  }

  /**
   * No injector is stored for EventListPresenterImpl, so this returns without touching impl.
   */
  @Override
  public void inject(EventListPresenterImpl impl) {
    MembersInjectors.noOp().injectMembers(impl);
  }

  /**
   * RegisterActivity has no injector, unlike RegisterFragment, which receives a RegisterPresenter.
   */
  @Override
  public void inject(RegisterActivity registerActivity) {
    MembersInjectors.noOp().injectMembers(registerActivity);
  }

  /**
   * Like the other no-op inject methods, this leaves impl as it was passed.
   */
  @Override
  public void inject(SchedulePagePresenterImpl impl) {
    MembersInjectors.noOp().injectMembers(impl);
  }

  @Override
  public void inject(SchedulePresenterImpl impl) {
    MembersInjectors.noOp().injectMembers(impl);
  }

  /**
   * Each non-no-op inject forwards to an injector field set in initialize. During injection the
   * target receives the providers' cached objects, and those objects are created on their first
   * request.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * The MainActivity receives the EventsGetPresenter and SharedPreferences that other targets of
   * this component also get.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
  }

  @Override
  public void inject(ClusterListFragment clusterListFragment) {
    clusterListFragmentMembersInjector.injectMembers(clusterListFragment);
  }

  @Override
  public void inject(EventDetailsFragment eventDetailsFragment) {
    eventDetailsFragmentMembersInjector.injectMembers(eventDetailsFragment);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    profileFragmentMembersInjector.injectMembers(profileFragment);
  }

  @Override
  public void inject(QrDisplayActivity qrDisplayActivity) {
    qrDisplayActivityMembersInjector.injectMembers(qrDisplayActivity);
  }

  @Override
  public void inject(SchedulePageFragment schedulePageFragment) {
    schedulePageFragmentMembersInjector.injectMembers(schedulePageFragment);
  }

  @Override
  public void inject(ScheduleActivity scheduleActivity) {
    scheduleActivityMembersInjector.injectMembers(scheduleActivity);
  }

  @Override
  public void inject(CollegeScoreboardActivity collegeScoreboardActivity) {
    collegeScoreboardActivityMembersInjector.injectMembers(collegeScoreboardActivity);
  }

  @Override
  public void inject(ChatActivity chatActivity) {
    chatActivityMembersInjector.injectMembers(chatActivity);
  }

  /**
   * Injecting a presenter implementation may be the first request for the API, and if so it builds
   * the whole network chain at that point.
   */
  @Override
  public void inject(SplashPresenterImpl impl) {
    splashPresenterImplMembersInjector.injectMembers(impl);
  }

  @Override
  public void inject(LoginPresenterImpl impl) {
    loginPresenterImplMembersInjector.injectMembers(impl);
  }

  @Override
  public void inject(EventsGetPresenterImpl impl) {
    eventsGetPresenterImplMembersInjector.injectMembers(impl);
  }

  @Override
  public void inject(EventDetailsPresenterImpl impl) {
    eventDetailsPresenterImplMembersInjector.injectMembers(impl);
  }

  @Override
  public void inject(ProfilePresenterImpl impl) {
    profilePresenterImplMembersInjector.injectMembers(impl);
  }

  @Override
  public void inject(CollegeScoreboardPresenterImpl impl) {
    collegeScoreboardPresenterImplMembersInjector.injectMembers(impl);
  }

  @Override
  public void inject(FeedbackPresenterImpl impl) {
    feedbackPresenterImplMembersInjector.injectMembers(impl);
  }

  @Override
  public void inject(UpcomingEventsPresenterImpl impl) {
    upcomingEventsPresenterImplMembersInjector.injectMembers(impl);
  }

  @Override
  public void inject(ChatPresenterImpl impl) {
    chatPresenterImplMembersInjector.injectMembers(impl);
  }

  /**
   * Fills only the Context, through jaldeliaStoreDbImplMembersInjector.
   */
  @Override
  public void inject(JaldeliaStoreDbImpl impl) {
    jaldeliaStoreDbImplMembersInjector.injectMembers(impl);
  }

  @Override
  public void inject(LoginModel model) {
    loginModelMembersInjector.injectMembers(model);
  }

  /**
   * Fills only SharedPreferences into the given model.
   */
  @Override
  public void inject(EventModel model) {
    eventModelMembersInjector.injectMembers(model);
  }

  @Override
  public void inject(RegisterPresenterImpl impl) {
    registerPresenterImplMembersInjector.injectMembers(impl);
  }

  @Override
  public void inject(UpdatePresenterImpl impl) {
    updatePresenterImplMembersInjector.injectMembers(impl);
  }

  @Override
  public void inject(RegisterFragment fragment) {
    registerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(UpdateFragment fragment) {
    updateFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills preferences and the shared store into whatever ProfileModel is passed, separately from
   * the instance that provideProfileModelProvider caches.
   */
  @Override
  public void inject(ProfileModel model) {
    profileModelMembersInjector.injectMembers(model);
  }

  /**
   * Gives the service the shared store and nothing from the network chain.
   */
  @Override
  public void inject(MessagingService service) {
    messagingServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(ScheduleListFragment fragment) {
    scheduleListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ChatFragment fragment) {
    chatFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MenuItemActivity activity) {
    menuItemActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Every adapter injected from one component gets the same cached EventListPresenter.
   */
  @Override
  public void inject(ClustersRecyclerViewAdapter adapter) {
    clustersRecyclerViewAdapterMembersInjector.injectMembers(adapter);
  }

  /**
   * Holds the four modules. Setters reject null immediately, while build checks the required
   * module and supplies defaults for the optional ones, so a missing module is reported either at
   * the setter or at build.
   */
  public static final class Builder {
    /**
     * Supplies the Context and SharedPreferences providers. build has no default for it and throws
     * if it is unset.
     */
    public JaldeliaApplicationModule jaldeliaApplicationModule;

    public PresenterModule presenterModule;

    public ModelModule modelModule;

    public JaldeliaApiModule jaldeliaApiModule;

    /**
     * Private, so callers must start from DaggerJaldeliaApplicationComponent.builder().
     */
    private Builder() {}

    /**
     * Only jaldeliaApplicationModule is mandatory. The other three modules default to instances
     * from their no-arg constructors. Each call returns a new component, so two builds from one
     * builder share module objects but not provider or injector fields.
     */
    public JaldeliaApplicationComponent build() {
      // Checked before any default is filled in, so a missing application module leaves the
      // builder's other fields unchanged when the exception is thrown.
      if (jaldeliaApplicationModule == null) {
        throw new IllegalStateException(
            JaldeliaApplicationModule.class.getCanonicalName() + " must be set");
      }
      // The default is written into the builder field itself, not into a local variable, so the
      // constructor reads it through builder.presenterModule.
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (modelModule == null) {
        this.modelModule = new ModelModule();
      }
      if (jaldeliaApiModule == null) {
        this.jaldeliaApiModule = new JaldeliaApiModule();
      }
      return new DaggerJaldeliaApplicationComponent(this);
    }

    /**
     * Rejects null with NullPointerException at once. A second call replaces the module set by the
     * first.
     */
    public Builder modelModule(ModelModule modelModule) {
      if (modelModule == null) {
        throw new NullPointerException();
      }
      this.modelModule = modelModule;
      return this;
    }

    /**
     * Returns this for chaining. Setter calls may come in any order, since build reads the fields
     * only at the end.
     */
    public Builder jaldeliaApiModule(JaldeliaApiModule jaldeliaApiModule) {
      if (jaldeliaApiModule == null) {
        throw new NullPointerException();
      }
      this.jaldeliaApiModule = jaldeliaApiModule;
      return this;
    }

    /**
     * The required module. Setting it here is what lets build pass its null check.
     */
    public Builder jaldeliaApplicationModule(JaldeliaApplicationModule jaldeliaApplicationModule) {
      if (jaldeliaApplicationModule == null) {
        throw new NullPointerException();
      }
      this.jaldeliaApplicationModule = jaldeliaApplicationModule;
      return this;
    }

    /**
     * Passing a module here overrides the new PresenterModule() that build would otherwise create.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      if (presenterModule == null) {
        throw new NullPointerException();
      }
      this.presenterModule = presenterModule;
      return this;
    }
  }
}
