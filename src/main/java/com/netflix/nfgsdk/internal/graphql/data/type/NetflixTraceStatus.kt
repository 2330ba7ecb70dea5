package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixTraceStatus {
    companion object CompositeMetrics {
        /**
         * This type is one of the three members of the NGPAchievement_MarkAsReadOutcome union.
         */
        private val lockedErrorType = ObjectType.Builder("NGPAchievement_AchievementLockedError").build()

        fun CompositeMetrics(): ObjectType = lockedErrorType
    }
}
