/*
 * Builds a GraphQL account fragment with two profiles and checks how AccountHelper.toAccountData
 * maps it onto the app's account data.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountHelperTest {

    /**
     * Every derived value carries the guid: guid adult gives ucid ucid-adult, name name-adult and
     * handle adult#1. The handle rules are 3, 16, the pattern and true, and the player languages
     * are fr then en.
     */
    private fun profile(guid: String, owner: Boolean, pattern: String?) = AccountFields.Profile(
        "Profile",
        ProfileFields(
            guid, "ucid-$guid", "name-$guid", owner, false, false, "en", null,
            ProfileFields.PublicIdentity(ProfileFields.Handle("$guid#1")),
            ProfileFields.PublicIdentityConfiguration(
                "UPIConfiguration",
                ProfileFields.OnUPIConfiguration(
                    ProfileFields.HandleConfiguration(
                        "UPIHandleConfiguration",
                        ProfileFields.OnUPIHandleConfiguration(3, 16, pattern, true),
                        null
                    )
                ),
                null
            ),
            ProfileFields.NgpPlayer("fr", "en")
        )
    )

    @Test
    fun accountDataTakesItsUserFromTheOwnerAndHandleRulesOnlyWhenComplete() {
        val account = AccountFields(
            "owner", false,
            listOf(profile("kid", owner = false, pattern = null), profile("adult", owner = true, pattern = "[a-z]+")),
            MembershipStatus.CURRENT_MEMBER
        )

        val data = AccountHelper.toAccountData(account)

        // The owner is the second profile in the list, so the user is chosen by the owner flag,
        // not by position.
        assertEquals("adult", data.user?.getUserGuid())
        // Profiles keep their input order, so kid and adult destructure in that order.
        val (kid, adult) = data.userProfiles!!
        assertEquals("ucid-adult", adult.ucid)
        assertEquals("adult#1", adult.fullHandle)
        assertEquals("fr", adult.gamePreferredLanguage)
        assertEquals(HandleConfiguration(3, 16, "[a-z]+", true), adult.handleConfiguration)
        // Kid's handle configuration has a null pattern and maps to null as a whole, while adult's
        // complete one maps field for field.
        assertNull(kid.handleConfiguration)
        // The account's membership status is copied onto each profile, including the one that is
        // not the owner.
        assertEquals(MembershipStatus.CURRENT_MEMBER, kid.membershipStatus)
    }
}
