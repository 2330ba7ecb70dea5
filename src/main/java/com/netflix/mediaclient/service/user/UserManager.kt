/*
 * Keeps the signed-in user, the account's profile list and the current profile in memory, stores
 * the user and profiles as JSON in preferences, and reads them back in restorePreviousUser. Every
 * route that makes a profile current ends in populateProfile. It sets currentProfile and uses the
 * ProfileChangeFlow to decide whether the profile counts as activated; on activation it also
 * updates guest account data and starts a logging session. userState and profileGateReason work
 * out the sign-in state from this in-memory data together with ToS, transfer and MSL checks.
 * Callers must put the profile id into currentProfileStore before populating it, because MSL
 * checks and refreshProfiles read the id from there.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.ProfileGuid
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthStorage
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.service.webclient.model.leafs.UserData
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.PrefsEditor
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements CoroutineScope on the IO dispatcher, so each launch below runs UI flow calls off the
 * caller's thread and does not wait for them.
 */
class UserManager(
    private val platformClientContext: PlatformClientContext,
    private val handler: Handler,
    private val serviceManager: AgentRegistry,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("UserManager")
) : CoroutineScope {

    private val appContext: Context = platformClientContext.getContext()
    /**
     * Both holders come from getInstance and are attached to the application context, so guest and
     * ToS state here is shared with other users of those instances.
     */
    private val guestAccountStore: GuestAccountStore = GuestAccountStore.getInstance().apply { attach(appContext) }
    private val systemMetricsLogger = TosStateHolder.getInstance().apply { attach(appContext) }
    private val preferenceStore = PreferenceStore(appContext)
    /**
     * Read once at construction, so later calls to currentProfileStore.setCurrentProfileId do not
     * change this value; restorePreviousUser relies on it as the id saved by the previous run.
     */
    val currentProfileId: String? = PreferenceUtils.getString(appContext, PREF_CURRENT_PROFILE_ID, null)
    /**
     * Looked up by name on first use, not at construction, so the registry only needs to hold the
     * MSL agent by the time a profile is checked.
     */
    private val mslAgent by lazy { serviceManager.getAgentByName("MSLAgent") as MslAgent }
    private val sdkConfigAgent by lazy { serviceManager.getAgent(SdkConfigAgent::class.java) as SdkConfigAgent }
    val currentProfileStore = CurrentProfileStore(appContext, serviceManager)
    /**
     * Null means the list has not been loaded or was cleared by logout or reset, which is
     * different from an empty account. addOrUpdateProfile and populateProfile treat the two cases
     * differently.
     */
    private var profileList: MutableList<UserProfile>? = null
    /**
     * Stays false for a restored pin-locked profile until a switch or deletion flow activates it;
     * userState reads it to let a locked profile count as signed in.
     */
    var profileActivated: Boolean = false; private set
    var user: User? = null; private set
    var currentProfile: UserProfile? = null; private set
    val profiles : List<UserProfile>? get() = profileList

    /**
     * With no user loaded this reports a non-member.
     */
    val isNonMemberUser: Boolean get() = user?.isNonMember ?: true

    val userType: UserType?
        get() = user?.membershipStatus?.let { UserType.fromMembershipStatus(it) }

    /**
     * Loads the profiles first, then the user, so the profile lookup at the end can find the saved
     * current profile. If MSL does not know the saved id, it returns before anything is activated
     * and currentProfile keeps its old value.
     */
    fun restorePreviousUser() {
        // UserProfile
        PreferenceUtils.getString(appContext, PREF_USERPROFILES_DATA, null)?.let {
            profileList = ProfileStorage.parseProfiles(it)
        } ?: Log.w(TAG, "User profiles JSON not found!")
        // User
        PreferenceUtils.getString(appContext, PREF_USER_DATA, null)?.also {
            if (Log.isLoggable()) {
                Log.d("nf_service_user_agent", "populateUser with json $it")
            }
        }?.let {
            // Cleared first so an empty stored string leaves no user instead of keeping a previous
            // one.
            user = null
            if (!StringUtils.isEmpty(it)) {
                user = UserData(it)
                if (Log.isLoggable()) {
                    Log.d("nf_service_user_agent", "has user $user")
                }
            }
        } ?: Log.w(TAG, "User JSON not found!")
        Log.i(TAG, "restorePreviousUser? UserState: %s, user: %s, userProfiles: %s",
            userState(), user, profileList)

        // Active profile id
        Log.i(TAG, "Current profile ID: %s, user is logged in.", currentProfileId)
        // A null saved id is passed straight to MSL; only a valid user gets its id written back to
        // the store and populated under restoreProfile.
        if (!mslAgent.isValidUser(currentProfileId)) {
            Log.d(TAG, "User is NOT know to MSL! Do NOT activate profile!")
            return
        }
        Log.d(TAG, "User is known to MSL, check restrictions....")
        currentProfileStore.setCurrentProfileId(currentProfileId)
        populateProfile(currentProfileId, ProfileChangeFlow.restoreProfile)
    }

    @Suppress("CyclomaticComplexMethod")
    fun addOrUpdateProfile(profile: UserProfile) {
        // Get current stored profiles
        if (profileList == null) {
            // Loads the stored list lazily when nothing is in memory, and starts an empty list if
            // there is no stored JSON or it did not parse.
            val existingProfileJson = PreferenceUtils.getString(appContext, PREF_USERPROFILES_DATA, null)
            if (StringUtils.isNotEmpty(existingProfileJson)) {
                profileList = ProfileStorage.parseProfiles(existingProfileJson)
            }
            if (profileList == null) {
                profileList = arrayListOf()
            }
        }
        var isExistingProfile = false
        // i ends as the index of the first profile with the same guid, or as the list size when
        // none matches. For example, with [A, B, C] and an update to B, i is 1 and B is replaced
        // in place; a new guid leaves i at 3 and the profile is appended.
        var i = 0
        requireNotNull(profileList).apply {
            for (profileToCheck in this) {
                val profileToCheckId = profileToCheck.profileGuid
                if (StringUtils.equalsNullSafe(profileToCheckId, profile.profileGuid)) {
                    isExistingProfile = true
                    break
                }
                i++
            }
        }
        profileList?.apply {
            if (isExistingProfile) {
                this[i] = profile
            } else {
                add(profile)
            }
        }
        // Every add or update rewrites the whole stored profile list.
        ProfileStorage.saveProfiles(appContext, profileList)
    }

    /**
     * Looks the id up in the list and makes the matching profile current. If the list is null or
     * no guid matches, currentProfile becomes null; profileActivated is never cleared here.
     */
    fun populateProfile(activatedProfileId: String?, profileChangedFlow: ProfileChangeFlow) {
        if (profileList == null) {
            currentProfile = null
            Log.i(TAG, "mListOfUserProfiles is null")
            return
        }

        for (userProfile in profileList!!) {
            if (userProfile.profileGuid == activatedProfileId) {
                Log.i(TAG, "populateProfile:: current user profile set to: %s", activatedProfileId)
                currentProfile = userProfile
                // Activates for switchProfile and currentProfileDeleted, and for restoreProfile
                // only when the profile has no pin lock. For example, a cold start with a
                // pin-locked profile sets currentProfile but leaves profileActivated as it was, so
                // userState then asks for profile selection.
                if (profileChangedFlow == ProfileChangeFlow.switchProfile ||
                    (profileChangedFlow == ProfileChangeFlow.restoreProfile && !userProfile.isProfilePinLocked ||
                        profileChangedFlow == ProfileChangeFlow.currentProfileDeleted)) {
                    Log.i(TAG, "populateProfile source is %s, mark current profile as activated", profileChangedFlow)
                    // If profile is locked, do not enable profile activation, not 100% activated yet.
                    profileActivated = true

                    updateGuestAccountData(currentProfile)
                    Logger.startSession(ProfileGuid(activatedProfileId))
                } else {
                    Log.i(TAG, "%s, keep current profile as NOT activated. Current state: %b", profileChangedFlow.name, profileActivated)
                }
                // The language follows the found profile whether or not it was activated.
                LanguageManager.getLanguageSetter(appContext).setLanguage(userProfile.primaryLanguage)
                if (profileChangedFlow == ProfileChangeFlow.restoreProfile) {
                    Log.d(TAG, "Re-init existing user on cold start, send check in.")
                    if (userProfile.isProfilePinLocked) {
                        Log.d(TAG, "Re-init existing user on cold start, profile is locked.")
                        return
                    } else {
                        Log.d(TAG, "Re-init existing user on cold start, profile is NOT locked.")
                    }
                }
                return
            }
        }

        // Clean up current profile
        currentProfile = null
        Log.i(TAG, "Activated ProfileId not found in list of user profiles: ")
    }

    @Suppress("ComplexCondition")
    private fun updateGuestAccountData(userProfile: UserProfile?) {
        // A local copy, so the smart cast on the nullable property holds across the checks below.
        val user = user
        if (userProfile == null || user == null || userProfile.gamerProfileId == null) {
            // don't continue if we don't have all the data we need
        } else if (user.membershipStatus != MembershipStatus.NON_REGISTERED_MEMBER ||
                !userProfile.isPrimaryProfile ||
                user.userGuid != userProfile.profileGuid) {
            // adding account data using a member profile
        } else {
            // guest profiles have profileId and userId set to the userId
            guestAccountStore.saveProfile(appContext, userProfile)
            return
        }
        Log.i(TAG, "skipping guest account data update" +
            ", userProfile: $userProfile" +
            ", user: $user")
    }

    /**
     * A null user is ignored and keeps the current one. Otherwise the user's toString output is
     * stored as its JSON, which restorePreviousUser parses back with UserData.
     */
    fun updateUser(user: User?) {
        if (user == null) {
            Log.i(TAG, "new user data is null")
            return
        }
        this.user = user
        val userJson = user.toString()
        if (Log.isLoggable()) {
            Log.d("nf_service_user_agent", "persistUser $userJson")
        }
        PreferenceUtils.putString(appContext, PREF_USER_DATA, userJson)
    }

    /**
     * Replaces and stores the list without touching currentProfile, unlike refreshProfiles.
     */
    fun setUserProfiles(newUserProfiles: List<UserProfile>?) {
        if (newUserProfiles == null) {
            Log.i(TAG, "new userProfiles data is null")
            return
        }
        profileList = newUserProfiles.toMutableList()
        Log.i(TAG, "UserId for current profile: %s", currentProfileStore.currentProfileId)
        ProfileStorage.saveProfiles(appContext, profileList)
    }

    /**
     * Replaces the list and then matches the stored current id against it. The matched profile
     * becomes current, and if the new data lacks gamer credentials, the ones held by the old
     * current profile are copied into it.
     */
    fun refreshProfiles(newUserProfiles: List<UserProfile>?) {
        if (newUserProfiles == null) {
            Log.i(TAG, "new userProfiles data is null")
            return
        }

        // The copy holds the same profile objects, so the credentials written into the matched
        // profile below are also saved with the list at the end.
        profileList = newUserProfiles.toMutableList()

        // Since the profile we used to be logged in with, may have been removed, update the current UserProfile
        Log.i(TAG, "UserId for current profile: %s", currentProfileStore.currentProfileId)
        val currentProfileId = currentProfileStore.currentProfileId

        var currentProfileFound = false
        for (profile in newUserProfiles) {
            if (profile.profileGuid != null && profile.profileGuid == currentProfileId) {
                Log.i(TAG, "Current profile found: %s", profile)
                currentProfileFound = true
                val savedProfileGameProfileId = currentProfile?.gamerProfileId
                val savedProfileGameAccessToken = currentProfile?.gamerAccessToken
                val newProfileGameProfileId = profile.gamerProfileId
                if (newProfileGameProfileId != null) {
                    Log.i(TAG, "New current profile game profile ID: %s", newProfileGameProfileId)
                } else {
                    Log.i(TAG, "Saving current profile game profile ID: %s", savedProfileGameProfileId)
                    profile.gamerProfileId = savedProfileGameProfileId
                }
                profile.gamerAccessToken?.let {
                    Log.i(TAG, "New current profile game access Token: %s", "***")
                } ?: run {
                    Log.i(TAG, "Saving current profile game access Token: %s", savedProfileGameAccessToken?.let { "***" })
                    profile.gamerAccessToken = savedProfileGameAccessToken
                }
                currentProfile = profile
                break
            }
        }
        // If the current id is missing from the new list: with no user, the login UI flow is
        // launched; with a user, the primary profile, whose id equals the user guid, becomes
        // current and activated, and the profile gate is shown.
        if (!currentProfileFound) {
            val user = user
            if (user == null) {
                Log.w(TAG, "handleCurrentProfileDeleted User not found.")
                launch {
                    platformClientContext.getUiApi().completeLoginPasswordUIFlow()
                }
            } else {
                Log.w(TAG, "Current profile is deleted from account: %s", currentProfile)
                // The current profile we used to be logged in with is deleted, switch to primary profile
                Log.i(TAG, "Switch to primary profile as for login: %s", user.userGuid)
                currentProfileStore.setCurrentProfileId(user.userGuid)
                Log.i(TAG, "After:: MSLUserCredentialRegistry getUserId: %s ", currentProfileStore.currentProfileId)
                // Uses currentProfileDeleted, so the primary profile is activated even if it is
                // pin locked.
                populateProfile(
                    currentProfileStore.currentProfileId,
                    ProfileChangeFlow.currentProfileDeleted
                )
                Log.d(TAG, "Display profile gate, so user can select profile they want")
                launch {
                    platformClientContext.getUiApi().completeShowProfileGateFlow(ProfileGateReason.currentProfileDeletedElsewhere)
                }
            }
        }
        // Saved in every branch, including after the asynchronous UI flows are only launched.
        ProfileStorage.saveProfiles(appContext, profileList)
    }

    /**
     * Checked in order: a pin lock comes before an incomplete profile, which comes before a
     * required guest-to-member transfer; with none of these the reason is unknown.
     */
    fun profileGateReason(): ProfileGateReason =
        if (currentProfile?.isProfilePinLocked == true) ProfileGateReason.checkAccessProfileReselectionRequired
        else if (ProfileStorage.isIncomplete(currentProfile)) ProfileGateReason.currentProfileIncomplete
        else if (TransferStatus.isTransferRequired) ProfileGateReason.guest2MemberTransferRequired
        else ProfileGateReason.unknown

    /**
     * False with no current profile. Unlike hasUserIdToken, this checks the current profile's own
     * guid, not the stored id.
     */
    fun isCurrentProfileKnownToMsl(): Boolean = currentProfile?.run {
        mslAgent.isValidUser(profileGuid)
    } ?: false

    fun guestAccountData(): GuestAccountData? {
        return guestAccountStore.getGuestAccountData()
    }

    /**
     * An empty or null id, or an unloaded list, gives null without searching.
     */
    fun findProfile(profileId: String?): UserProfile? {
        if (profileList == null || StringUtils.isEmpty(profileId)) {
            return null
        }
        return profileList?.find { (profileId == it.profileGuid) }
    }

    /**
     * Checked in order: pending ToS, then unfinished sign-up, then the profile. With no current
     * profile the result is NotSignedIn. SignedIn needs an unlocked or activated profile, no
     * required transfer, and both a gamer profile id and an access token. Missing either of these,
     * for example right after a restore that has no token yet, gives SignedInForceSelectProfile.
     */
    fun userState(): UserState =
        if (TosStateHolder.getInstance().tosState?.isTosPending == true) {
            UserState.SignedInAwaitTos
        }
        // Since ToS is done, check if we shall force user to finish signup
        else if (shouldFinishSignup()) {
            UserState.SignedInAwaitFinishSignup
        }
        // Profile may or may not be activated, so if there is profile
        else currentProfile?.let {
            if ((!it.isProfilePinLocked || profileActivated)
                    && !TransferStatus.isTransferRequired &&
                    currentProfile?.gamerProfileId != null && currentProfile?.gamerAccessToken != null)
                UserState.SignedIn
            else
                // This state is used two ways:
                // 1. It is used to force profile selection and/or
                // 2. To assume user has selected profile and ask for auth to UserAgent to proceed with activation
                UserState.SignedInForceSelectProfile
        } ?: UserState.NotSignedIn

    /**
     * True only when the user has a guid, its type is REGISTERED_GUEST and the game trial status
     * is not ACTIVE; a missing type or guid gives false.
     */
    private fun shouldFinishSignup() =
        userType?.let { userType ->
            user?.userGuid?.run {
                userType != UserType.GUEST &&
                sdkConfigAgent.getGameTrialStatus() != NGP_GameTrialStatus.ACTIVE &&
                userType == UserType.REGISTERED_GUEST
            }
        } ?: false

    /**
     * Sets the stored id before populating, then runs populateProfile as a switchProfile, so the
     * fetched profile is activated even if it is pin locked.
     */
    fun onProfileDataFetched(profileId: String?, profile: UserProfile) {
        // Update and store new profile
        currentProfileStore.setCurrentProfileId(profileId)
        Log.i(TAG, "handleProfileDataFetched:: new profile %s, update...", profileId)
        addOrUpdateProfile(profile)
        Log.i(TAG, "handleProfileDataFetched:: set language to %s ", profile.primaryLanguage)
        LanguageManager.getLanguageSetter(appContext).setLanguage(profile.primaryLanguage)

        // Update current profile
        currentProfile = profile
        Log.i(TAG, "Set new profile %s", currentProfile)
        populateProfile(currentProfile?.profileGuid, ProfileChangeFlow.switchProfile)
    }

    /**
     * Only clears preferences and marks the user logged out there; the in-memory user and profiles
     * stay until reset or onLogout runs.
     */
    fun clearStoredData() {
        PrefsEditor(appContext).apply {
            remove(PREF_USERPROFILES_DATA)
            remove(PREF_USER_DATA)
            remove(PREF_CURRENT_PROFILE_ID)
            putBoolean("nf_user_status_loggedin", false)
            // commit writes synchronously, so the keys are gone when this returns.
            commit()
        }
    }

    /**
     * Captures the user id and status before clearing, since user is nulled below; with no user
     * the id is logged and written as unknown.
     */
    fun onLogout(reason: UserAgent.LogoutReason) {
        val status = user?.membershipStatus
        val userId = user?.userGuid ?: "unknown"
        Log.i(TAG, "onLogout:: %s (%s - %s)", reason, userId, status)
        currentProfileStore.clear()
        currentProfile = null
        profileList = null
        user = null
        profileActivated = false

        // Update user shared logout time only on unshared logout
        if (reason != UserAgent.LogoutReason.SharedLogout) {
            Log.d(TAG, "onLogout:: writing shared logout time.")
            // The logout time is written under the captured user id for every reason except
            // SharedLogout.
            DeviceAuthStorage.writeLogout(serviceManager.getNgpStoreApi(), appContext, userId)
        } else {
            Log.d(TAG, "onLogout:: not writing shared logout time")
        }
    }

    /** Forgets the user and profiles in memory, as a logout does, without writing anything. */
    fun reset() {
        // Same in-memory clearing as onLogout, but with no logout record.
        currentProfileStore.clear()
        currentProfile = null
        profileList = null
        user = null
        profileActivated = false
    }

    fun packageName(): String = appContext.packageName

    fun putPreference(key: String, value: String?) {
        preferenceStore.put(key, value)
    }

    /**
     * Gives a stored value, keyed by profile guid, only for pin-locked profiles; unlocked profiles
     * always get null.
     */
    fun getPinLockedPreference(profile: UserProfile) =
        if (profile.isProfilePinLocked)
            preferenceStore.get(profile.profileGuid)
        else null

    fun setUserGuid(userId: String?) {
        // A null id leaves the stored guid unchanged; setGuestGuid and updateHandle skip null the
        // same way.
        userId?.run { guestAccountStore.setUserGuid(appContext, this) }
    }

    fun setGuestGuid(guestId: String?) {
        guestId?.run { guestAccountStore.setGuestGuid(appContext, this) }
    }

    /**
     * Switches guest mode off whether isLoggedIn is true or false.
     */
    fun setLoggedInFlag(isLoggedIn: Boolean) {
        guestAccountStore.setLoggedIn(appContext, isLoggedIn)
        guestAccountStore.setGuestMode(appContext, false)
    }

    fun setSystemMetricsEnabled(enabled: Boolean) {
        systemMetricsLogger.setEnabled(appContext, enabled)
    }

    // The flag is not used; guest mode is always switched on.
    fun enableGuestMode(enabled: Boolean) {
        guestAccountStore.setGuestMode(appContext, true)
    }

    /**
     * Each accessor down to getUserData returns this same store instance, so writes through any of
     * them are seen by all.
     */
    fun credentialRegistry(): CurrentProfileStore =
        currentProfileStore

    fun updateHandle(fullHandle: String?) {
        fullHandle?.let { guestAccountStore.updateFullHandle(appContext, it) }
    }

    fun storeGuestAuthCode(authCode: String) {
        guestAccountStore.updateAuthCode(appContext, authCode)
    }

    fun setTransferInProgress(inProgress: Boolean) {
        guestAccountStore.updateTransferProcess(appContext, inProgress)
    }

    // A forced merge keeps the guest's progress; the transfer is over either way.
    fun onGuestAccountClaimed(forceMerge: Boolean) {
        guestAccountStore.updateUserChoice(appContext, forceMerge)
        setTransferInProgress(false)
    }

    /** A new id for each workflow of the user agent; the workflows' logs carry it. */
    fun addMetricsCollector(): String = "flow-" + flowCount.incrementAndGet()

    /** The names the sign-in workflows use for the profile list, the user and the MSL user id. */
    fun setProfiles(newUserProfiles: List<UserProfile>?) = setUserProfiles(newUserProfiles)
    fun setUser(user: User?) = updateUser(user)
    fun credentials(): CurrentProfileStore = credentialRegistry()
    fun getUserIdStore(): CurrentProfileStore = currentProfileStore
    val userStore: CurrentProfileStore get() = currentProfileStore
    val userRegistry: CurrentProfileStore get() = currentProfileStore
    fun mslRegistry(): CurrentProfileStore = currentProfileStore
    fun profileState(): CurrentProfileStore = currentProfileStore
    fun getUserData(): CurrentProfileStore = currentProfileStore

    /**
     * A sign-up step made the account a registered one: it is kept as signed in, no longer in
     * guest mode (the sign-up workflows name this three ways).
     */
    fun setRegistered(registered: Boolean) = setLoggedInFlag(registered)

    /** After an account confirm: whether the kept account is still in guest mode. */
    fun updateUserState(guestMode: Boolean) {
        guestAccountStore.setGuestMode(appContext, guestMode)
    }

    fun setRegistrationComplete(complete: Boolean) = setLoggedInFlag(complete)
    fun setSignupCompleted(completed: Boolean) = setLoggedInFlag(completed)

    /** The profiles, and making one of them current, as the start-up recovery names them. */
    fun getUserProfiles(): List<UserProfile>? = profiles
    /**
     * Forwards unchanged, so a missing id or list leaves no current profile.
     */
    fun selectProfile(profileId: String?, flow: ProfileChangeFlow) = populateProfile(profileId, flow)

    /** After a sign-in: the signed-in profile becomes the current one, activated unless pin locked. */
    fun onUserChanged(profileId: String?, event: UserChangeEvent) {
        Log.i(TAG, "onUserChanged:: %s %s", event, profileId)
        // The id is stored before populating, as populateProfile expects. The restoreProfile flow
        // leaves a pin-locked profile unactivated.
        currentProfileStore.setCurrentProfileId(profileId)
        populateProfile(profileId, ProfileChangeFlow.restoreProfile)
    }

    /** A profile switch the server accepted: the pin is kept for offline switches, the profile becomes current. */
    fun storePin(profileId: String, pin: String?) {
        // A null pin stores nothing and keeps any pin saved before; profilePin reads it back only
        // while the profile is pin locked.
        pin?.let { preferenceStore.put(profileId, it) }
    }

    /**
     * Goes through onProfileDataFetched, so the profile is added or updated in the stored list and
     * activated.
     */
    fun setCurrentProfile(profileId: String, profile: UserProfile) = onProfileDataFetched(profileId, profile)

    fun profilePin(profile: UserProfile): String? = getPinLockedPreference(profile)

    /** Whether MSL holds a user id token for the current profile. */
    fun hasUserIdToken(): Boolean = currentProfileStore.currentProfileId?.let { mslAgent.isValidUser(it) } ?: false

    /**
     * Initialised with the other properties, so it exists before any call to addMetricsCollector.
     */
    private val flowCount = java.util.concurrent.atomic.AtomicInteger()

    /** The GraphQL client the sign-in requests are sent with (it carries them over MSL). */
    fun graphQLClient(): GraphQlClient = mslAgent.getGraphQLClient()

    companion object {
        private const val TAG = "nf_userAgent_manager"
        private const val PREF_USERPROFILES_DATA = "useragent_userprofiles_data"
        private const val PREF_USER_DATA = "useragent_user_data"
        private const val PREF_CURRENT_PROFILE_ID = "useragent_current_profile_id"

        @JvmStatic
        fun isAwaitingTos() = TosStateHolder.getInstance().tosState?.isTosPending == true
    }
}

/** The name the registration config request uses for the user store. */
typealias UserStateProvider = UserManager
