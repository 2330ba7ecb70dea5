package com.netflix.games.social.ui.components.sections

import com.netflix.games.social.ui.models.SectionItem

import kotlinx.collections.immutable.ImmutableList

/**
 * Because ImmutableList cannot change, Compose can treat this class as stable.
 */
data class SectionData(
    val sectionType: SectionType,
    val headerTextRes: Int? = null,
    val alwaysExpanded: Boolean = true,
    val items: ImmutableList<SectionItem>,
)

/** The lists a section holds, as the sections name them. */
typealias SectionType = com.netflix.games.social.ui.components.players.PlayerRelation
