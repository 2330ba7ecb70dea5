package com.netflix.games.social.ui.nrts

/**
 * The topic string in value differs from the constant name, so match incoming topics against
 * value.
 */
internal enum class NrtsTopic(val value: String) {
    NRTS_TOPIC_BLOCKED("ngp-player-blocked"),
    NRTS_TOPIC_UNBLOCKED("ngp-player-unblocked"),
    NRTS_TOPIC_INVITE_RECEIVED("ngp-player-friendship-invite-received"),
    NRTS_TOPIC_INVITE_ACCEPTED("ngp-player-friendship-invite-accepted"),
    NRTS_TOPIC_INVITE_WITHDRAWN("ngp-player-friendship-invite-withdrawn"),
    NRTS_TOPIC_FRIENDSHIP_REMOVED("ngp-player-friendship-removed"),
    NRTS_TOPIC_PRESENCE_EVENT("ngp-player-presence"),
    ;

    /** The NRTS handler matches received topics against it. */
    val topic: String get() = value

    /** The name the subscription handler subscribes under. */
    fun topicName(): String = value

    companion object {
        /** Every social topic, as the subscription handler subscribes to them. */
        fun topics(): List<NrtsTopic> = entries
    }
}
