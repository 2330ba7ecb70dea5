/*
 * Distinguishes a transfer made as a guest from one made as a member.
 */
package com.netflix.cl.model.game.mobile

enum class TransferType {
    guest,
    member
}
