/*
 * Models a user profile as an Apollo fragment data object with two required identifiers, several
 * optional flags and strings, and four optional nested groups: icon, public identity, public
 * identity configuration and game language settings. The nested classes form a tree: Icon leads to
 * Image, PublicIdentity to Handle, and PublicIdentityConfiguration to OnUPIConfiguration or
 * OnFeatureUnavailable. OnUPIConfiguration then leads to HandleConfiguration, which leads to
 * OnUPIHandleConfiguration or OnFeatureConfigurationUnavailable. Every class overrides equals,
 * hashCode and toString field by field, so comparing, hashing and printing recurse through the
 * whole tree. All properties are val, so no object changes after construction.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * guid and userId are the only non-null constructor values; every other property may be null, and
 * equals and hashCode below treat null as an ordinary value.
 */
class ProfileFields (
    val guid: String,
    val userId: String,
    val name: String?,
    val isAccountOwner: Boolean?,
    val isKids: Boolean?,
    val isPinLocked: Boolean?,
    val primaryLanguage: String?,
    val icon: Icon?,
    val publicIdentity: PublicIdentity?,
    val publicIdentityConfiguration: PublicIdentityConfiguration?,
    val ngpPlayer: NgpPlayer?
) : Fragment.Data{
    class Icon
        (
        val image: Image?
    ) {
            // Returns true at once for the same instance; otherwise the single image field
            // decides, so two icons with null images are equal.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Icon) return false

                if (image != other.image) return false

                return true
            }

            override fun hashCode(): Int {
                var result = image?.hashCode() ?: 0
                return result
            }

            override fun toString(): String {
                return "Icon(image=$image)"
            }
        }
    /**
     * Holds one optional url. Image(null) hashes to 0 just like Icon(null), yet the two never
     * compare equal, because each equals first checks its own type.
     */
    class Image
        (
        val url: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image) return false

            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url?.hashCode() ?: 0
            return result
        }

        override fun toString(): String {
            return "Image(url=$url)"
        }
    }
    /**
     * Holds the optional full handle text that is reached through PublicIdentity.
     */
    class Handle
    (
        val fullHandle: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Handle) return false

            if (fullHandle != other.fullHandle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = fullHandle?.hashCode() ?: 0
            return result
        }

        override fun toString(): String {
            return "Handle(fullHandle=$fullHandle)"
        }
    }

    /**
     * Stores the handle length bounds and the pattern exactly as received, with no checks between
     * them; only isHandleRequired is non-null.
     */
    class OnUPIHandleConfiguration
    (
        val handleMinLength: Int?,
        val handleMaxLength: Int?,
        val handlePattern: String?,
        val isHandleRequired: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnUPIHandleConfiguration) return false

            if (handleMinLength != other.handleMinLength) return false
            if (handleMaxLength != other.handleMaxLength) return false
            if (handlePattern != other.handlePattern) return false
            if (isHandleRequired != other.isHandleRequired) return false

            return true
        }

        override fun hashCode(): Int {
            var result = handleMinLength?.hashCode() ?: 0
            result = 31 * result + (handleMaxLength?.hashCode() ?: 0)
            result = 31 * result + (handlePattern?.hashCode() ?: 0)
            // On the JVM a Boolean hashes to 1231 for true and 1237 for false. So with all three
            // optional fields null and the flag true, the steps give 0, 0, 0 and then 31*0+1231 =
            // 1231.
            result = 31 * result + isHandleRequired.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnUPIHandleConfiguration(handleMinLength=$handleMinLength, handleMaxLength=$handleMaxLength, handlePattern=$handlePattern, isHandleRequired=$isHandleRequired)"
        }
    }

    /**
     * Has the same shape as OnFeatureUnavailable, but the two never compare equal to each other,
     * since each equals tests its own type; equal reasons still give equal hashes.
     */
    class OnFeatureConfigurationUnavailable
    (
        val reason: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnFeatureConfigurationUnavailable) return false

            if (reason != other.reason) return false

            return true
        }

        override fun hashCode(): Int {
            var result = reason?.hashCode() ?: 0
            return result
        }

        override fun toString(): String {
            return "OnFeatureConfigurationUnavailable(reason=$reason)"
        }
    }


    /**
     * Sits beside OnUPIConfiguration inside PublicIdentityConfiguration and carries only an
     * optional reason.
     */
    class OnFeatureUnavailable
    (
        val reason: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnFeatureUnavailable) return false

            if (reason != other.reason) return false

            return true
        }

        override fun hashCode(): Int {
            var result = reason?.hashCode() ?: 0
            return result
        }

        override fun toString(): String {
            return "OnFeatureUnavailable(reason=$reason)"
        }
    }

    /**
     * Refers to HandleConfiguration, which is declared further down; Kotlin resolves nested class
     * names regardless of declaration order.
     */
    class OnUPIConfiguration
        (
        val handleConfiguration: HandleConfiguration?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnUPIConfiguration) return false

            if (handleConfiguration != other.handleConfiguration) return false

            return true
        }

        override fun hashCode(): Int {
            var result = handleConfiguration?.hashCode() ?: 0
            return result
        }

        override fun toString(): String {
            return "OnUPIConfiguration(handleConfiguration=$handleConfiguration)"
        }
    }
    /**
     * Wraps an optional Handle, forming the path from ProfileFields through PublicIdentity and
     * Handle to fullHandle.
     */
    class PublicIdentity
        (
        val handle: Handle?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PublicIdentity) return false

            if (handle != other.handle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = handle?.hashCode() ?: 0
            return result
        }

        override fun toString(): String {
            return "PublicIdentity(handle=$handle)"
        }
    }

    /**
     * Keeps the type name next to two optional variant objects. The constructor accepts any mix of
     * them being null or set, and equality requires all three values to match.
     */
    class PublicIdentityConfiguration
        (
        val typename: String,
        val onUPIConfiguration: OnUPIConfiguration?,
        val onFeatureUnavailable: OnFeatureUnavailable?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PublicIdentityConfiguration) return false

            if (typename != other.typename) return false
            if (onUPIConfiguration != other.onUPIConfiguration) return false
            if (onFeatureUnavailable != other.onFeatureUnavailable) return false

            return true
        }

        override fun hashCode(): Int {
            // The non-null typename seeds the hash, then each absent variant adds 0. With a
            // typename hash of 7 and both variants null, the result is (31*7+0)*31+0 = 6727.
            var result = typename.hashCode()
            result = 31 * result + (onUPIConfiguration?.hashCode() ?: 0)
            result = 31 * result + (onFeatureUnavailable?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Uses __typename as the label for the typename property and embeds each nested
            // variant's own toString.
            return "PublicIdentityConfiguration(__typename=$typename, onUPIConfiguration=$onUPIConfiguration, onFeatureUnavailable=$onFeatureUnavailable)"
        }
    }

    /**
     * Follows the same pattern one level lower: a required type name plus optional handle limits
     * and an optional unavailability reason, all three compared in equals.
     */
    class HandleConfiguration
        (
        val typename: String,
        val onUPIHandleConfiguration: OnUPIHandleConfiguration?,
        val onFeatureConfigurationUnavailable: OnFeatureConfigurationUnavailable?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HandleConfiguration) return false

            if (typename != other.typename) return false
            if (onUPIHandleConfiguration != other.onUPIHandleConfiguration) return false
            if (onFeatureConfigurationUnavailable != other.onFeatureConfigurationUnavailable) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (onUPIHandleConfiguration?.hashCode() ?: 0)
            result = 31 * result + (onFeatureConfigurationUnavailable?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "HandleConfiguration(__typename=$typename, onUPIHandleConfiguration=$onUPIHandleConfiguration, onFeatureConfigurationUnavailable=$onFeatureConfigurationUnavailable)"
        }
    }
    /**
     * Both language strings are required whenever this group is present, though the group as a
     * whole is optional in ProfileFields.
     */
    class NgpPlayer
        (
        val preferredLanguageForGame: String,
        val defaultLanguageForGame: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpPlayer) return false

            if (preferredLanguageForGame != other.preferredLanguageForGame) return false
            if (defaultLanguageForGame != other.defaultLanguageForGame) return false

            return true
        }

        override fun hashCode(): Int {
            var result = preferredLanguageForGame.hashCode()
            result = 31 * result + defaultLanguageForGame.hashCode()
            return result
        }

        override fun toString(): String {
            return "NgpPlayer(preferredLanguageForGame=$preferredLanguageForGame, defaultLanguageForGame=$defaultLanguageForGame)"
        }
    }
    /**
     * Compares all eleven properties in declaration order and stops at the first mismatch; nested
     * groups compare through their own equals, so equality is deep.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileFields) return false

        if (guid != other.guid) return false
        if (userId != other.userId) return false
        if (name != other.name) return false
        if (isAccountOwner != other.isAccountOwner) return false
        if (isKids != other.isKids) return false
        if (isPinLocked != other.isPinLocked) return false
        if (primaryLanguage != other.primaryLanguage) return false
        if (icon != other.icon) return false
        if (publicIdentity != other.publicIdentity) return false
        if (publicIdentityConfiguration != other.publicIdentityConfiguration) return false
        if (ngpPlayer != other.ngpPlayer) return false

        return true
    }

    /**
     * Folds the same eleven properties in the same order with the factor 31, so any two objects
     * that equals accepts hash alike. Int arithmetic wraps on overflow rather than throwing.
     */
    override fun hashCode(): Int {
        var result = guid.hashCode()
        result = 31 * result + userId.hashCode()
        // Each null property adds 0, so a profile with only guid and userId set hashes to
        // guidHash*31^10 + userIdHash*31^9, with Int wraparound.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (isAccountOwner?.hashCode() ?: 0)
        result = 31 * result + (isKids?.hashCode() ?: 0)
        result = 31 * result + (isPinLocked?.hashCode() ?: 0)
        result = 31 * result + (primaryLanguage?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (publicIdentity?.hashCode() ?: 0)
        result = 31 * result + (publicIdentityConfiguration?.hashCode() ?: 0)
        result = 31 * result + (ngpPlayer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every property, including the nested groups through their own toString, so the
        // whole profile tree appears in one string.
        return "ProfileFields(guid=$guid, userId=$userId, name=$name, isAccountOwner=$isAccountOwner, isKids=$isKids, isPinLocked=$isPinLocked, primaryLanguage=$primaryLanguage, icon=$icon, publicIdentity=$publicIdentity, publicIdentityConfiguration=$publicIdentityConfiguration, ngpPlayer=$ngpPlayer)"
    }

}
