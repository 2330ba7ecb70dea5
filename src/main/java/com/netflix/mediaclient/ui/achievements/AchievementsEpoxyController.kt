/*
 * Builds the Epoxy model list for the achievements screen from an AchievementsState: an optional
 * offline banner, then one card per achievement in list order. A sublist is a run of neighbouring
 * achievements whose status is the same class. buildSublistFirstItemIndexMap maps every index to
 * the start of its run, and that map decides where spacers go, each card's position in its
 * sublist, and the per-sublist widths. buildSublistTotalWidthMap computes those widths, and the
 * controller then exposes them through SublistWidthProvider. Cards are highlighted from the last
 * recent ID back to the top of the list.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.graphics.drawable.Drawable
import android.icu.text.DateFormat
import android.icu.util.TimeZone
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import androidx.annotation.VisibleForTesting
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.TypedEpoxyController
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.SublistTitlesController.SublistType
import com.netflix.mediaclient.ui.achievements.SublistTitlesController.SublistWidthProvider
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.ui.achievements.epoxy_models.OfflineModel_
import com.netflix.mediaclient.ui.epoxy_models.api.SpacerModel_
import com.netflix.mediaclient.util.l10n.currentLocale
import com.netflix.mediaclient.util.strings.StringFormatter
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * recentAchievementIds selects which cards are highlighted and showOfflineIfNeeded allows the
 * offline banner; model building and diffing both use the handler chosen by the Build.FINGERPRINT
 * check.
 */
class AchievementsEpoxyController(
    private val context: Context,
    private val recentAchievementIds: Set<String>? = null,
    private val showOfflineIfNeeded: Boolean = false
) : TypedEpoxyController<AchievementsState>(
    if (TextUtils.equals("robolectric", Build.FINGERPRINT)) {
        // Under Robolectric, models are built synchronously on the main thread.
        EpoxyAsyncUtil.MAIN_THREAD_HANDLER
    } else {
        // Otherwise models are built on a background handler.
        EpoxyAsyncUtil.getAsyncBackgroundHandler()
    },
    if (TextUtils.equals("robolectric", Build.FINGERPRINT)) {
        // Under Robolectric, diffing runs synchronously on the main thread.
        EpoxyAsyncUtil.MAIN_THREAD_HANDLER
    } else {
        // Otherwise diffing runs on a background handler.
        EpoxyAsyncUtil.getAsyncBackgroundHandler()
    }
), SublistWidthProvider {

    // Dimensions, opacity and fallback icons are resolved once here and reused for every card on
    // every build.
    private val assets = Assets(context)

    // Shared by all achievement cards.
    private val dateFormat = DateFormat
        .getDateInstance(DateFormat.MEDIUM, currentLocale(context))
        .apply { timeZone = TimeZone.getDefault() }

    // Null until the first buildModels call; after that, every build replaces it with widths for
    // the sublists in the current data.
    private var sublistTypeWidthMap: Map<SublistType, Int>? = null

    override fun getSublistTypeWidthMap(): Map<SublistType, Int>? = sublistTypeWidthMap

    override fun setSublistTypeWidthMap(map: Map<SublistType, Int>) {
        sublistTypeWidthMap = map
    }


    override fun buildModels(data: AchievementsState) {
        // The banner needs both the constructor flag and an offline state; the cards are still
        // added below, dimmed through opacity.
        if (showOfflineIfNeeded && data.offline) {
            add(OfflineModel_().id("achievement-card-offline"))
        }

        // Every index gets an entry, so the lookups below never miss; e.g. statuses Unlocked,
        // Unlocked, Locked give {0:0, 1:0, 2:2}.
        val indexToFirstItemInSublist = buildSublistFirstItemIndexMap(data.achievements)
        sublistTypeWidthMap = buildSublistTotalWidthMap(
            data.achievements,
            indexToFirstItemInSublist,
            assets.widthPerCard
        )

        val highlightedAchievements =
            getAllAchievementsUpToTheLastOfRecentOnes(recentAchievementIds, data.achievements)

        data.achievements.forEachIndexed { index, achievement ->
            // Give the first item of each sublist a spacer model, so that there is a meaningful
            // space between sublists.
            val itemIndexInSublist = indexToFirstItemInSublist[index]
            // An item starts a sublist when its map entry equals its own index; index > 0 leaves
            // out the very first run, so in the example above only index 2 gets a spacer.
            if (itemIndexInSublist != null && itemIndexInSublist == index && index > 0) {
                add(
                    SpacerModel_()
                        .id("achievement-card-${achievement.id}-first-item-spacer")
                        .width(context.resources.getDimensionPixelSize(R.dimen.achievement_card_spacer_width))
                )
            }

            // Hidden achievements always show the generic hidden strings; for other achievements,
            // a null localized title or description makes the !! throw.
            val title = (if (achievement.isHidden) context.getString(R.string.achievement_hidden_title)
            else achievement.localizedTitle)!!

            val description = (if (achievement.isHidden) context.getString(R.string.achievement_hidden_desc)
            else achievement.localizedDescription)!!

            // The pair holds the formatted date and the full status line. An unlocked card with no
            // unlock date gets null, and so does a hidden locked card; a visible locked card gets
            // the locked string in both halves.
            val statusText = when (val status = achievement.status) {
                is AchievementStatus.Unlocked -> status.unlockedDate?.let(dateFormat::format)
                    ?.let { date ->
                        date to StringFormatter.formatter.format(
                            R.string.achievement_card_status_unlocked,
                            context,
                            "date" to date
                        )
                    }
                else -> {
                    if (!achievement.isHidden) {
                        context.getString(R.string.achievement_card_status_locked).let { it to it }
                    } else null
                }
            }

            val isRecent = highlightedAchievements.contains(achievement.id)

            val drawableBackground = if (achievement.status is AchievementStatus.Unlocked)
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.achievement_card_unlocked_background
                )
            else AppCompatResources.getDrawable(context, R.drawable.achievement_card_locked_background)

            // Locked cards choose between two icons by their hidden flag, and unlocked cards use a
            // third; the when covers both status classes.
            val fallbackImage = when (achievement.status) {
                is AchievementStatus.Locked ->
                    if ((achievement.status as AchievementStatus.Locked).hidden) assets.lockedHiddenIcon
                    else assets.lockedIconFallback
                is AchievementStatus.Unlocked -> assets.unlockedIconFallback
            }

            // posInSublist counts from the run start, so index 3 in a run starting at 2 gives 1.
            // Hidden cards are given no image URL.
            add(
                AchievementCardModel_()
                    .id("achievement-card-${achievement.id}")
                    .fallbackImage(fallbackImage)
                    .achievementImageUrl(if (achievement.isHidden) null else achievement.imageUrl)
                    .title(title)
                    .description(description)
                    .statusText(statusText)
                    .background(drawableBackground)
                    .highlight(isRecent)
                    .sublistType(achievement.status.sublistType)
                    .posInSublist(index - indexToFirstItemInSublist.getOrDefault(index, 0))
                    .opacity(if (data.offline) assets.offlineOpacity else 1f)
                    .renderCompletionListener(object : RenderCompletionListener {
                        // Each card's render completion ends the render session for this context
                        // with the reported reason.
                        override fun onRenderEnded(reason: RenderCompletionReason) {
                            com.netflix.nfgsdk.internal.qoe.api.navigation.RenderSessions.endRenderSession(
                                context,
                                reason
                            )
                        }
                    })
            )
        }
    }

    class Assets(val context: Context) {
        /**
         * This is the width one card takes, its fixed width plus a margin on each side; e.g. 120 +
         * 2 × 8 = 136 px.
         */
        val widthPerCard =
            context.resources.getDimensionPixelSize(R.dimen.achievement_card_fixed_width) +
                    2 * context.resources.getDimensionPixelSize(R.dimen.achievement_card_margin)
        val offlineOpacity: Float
        val unlockedIconFallback: Drawable?
        val lockedIconFallback: Drawable?
        val lockedHiddenIcon: Drawable?

        init {
            // The opacity is stored as a resource value, so it is read through TypedValue with
            // references resolved and taken as a float.
            TypedValue().let {
                context.resources.getValue(R.integer.achievement_card_offline_opacity, it, true)
                offlineOpacity = it.float
            }
            unlockedIconFallback = ContextCompat.getDrawable(context, R.drawable.ic_trophy_unlocked)
            lockedIconFallback = ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked)
            lockedHiddenIcon = ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked_hidden)
        }
    }

    companion object {
        /**
         * Returns a map from each item's index to the index of the first item of its sublist
         * (a run of consecutive achievements with the same status type).
         */
        @VisibleForTesting
        internal fun buildSublistFirstItemIndexMap(
            achievements: List<Achievement>
        ): Map<Int, Int> {
            // These two vars live outside the fold and carry the current run's start and the
            // previous item's status from one step to the next.
            var firstItemInSublistIndex = 0
            var prevStatus: AchievementStatus? = null

            // A new run starts at the first item or when the status class changes. Classes, not
            // values, are compared, so Unlocked items with different dates stay in one run.
            return achievements.foldIndexed(mutableMapOf()) { itemIndex, accumulator, achievement ->
                if (prevStatus == null ||
                    achievement.status::class != prevStatus!!::class
                ) {
                    firstItemInSublistIndex = itemIndex
                }

                accumulator[itemIndex] = firstItemInSublistIndex
                prevStatus = achievement.status
                accumulator
            }
        }

        @VisibleForTesting
        internal fun getAllAchievementsUpToTheLastOfRecentOnes(
            recentAchievementIds: Set<String>? = null,
            achievements: List<Achievement>
        ): Set<String> {
            // A null ID set gives an empty set, so nothing is highlighted.
            return recentAchievementIds?.let {
                val achievementsToHighlight = mutableSetOf<String>()
                // foldRight walks from the last item to the first. The boolean turns true at the
                // first recent ID it meets and then stays true, so that item and every item before
                // it are added. E.g. order a, b, c, d with recent {b} gives {a, b}; IDs not in the
                // list add nothing. Only the set is returned, not the fold's boolean.
                achievements
                    .foldRight(false) { achievement, acc ->
                        var shouldHighlight = acc

                        if (shouldHighlight) {
                            achievementsToHighlight.add(achievement.id)
                        } else if (it.contains(achievement.id)) {
                            shouldHighlight = true
                            achievementsToHighlight.add(achievement.id)
                        }

                        shouldHighlight
                    }
                achievementsToHighlight
            } ?: emptySet()
        }

        /**
         * Returns a map of from [SublistType] to the total width of all achievement cards in each
         * sublist.
         */
        @VisibleForTesting
        internal fun buildSublistTotalWidthMap(
            achievements: List<Achievement>,
            indexToFirstItemInSublist: Map<Int, Int>,
            widthPerCard: Int
        ): Map<SublistType, Int> {
            // Walking from the end, the first item seen of each sublist is its last one.
            var lastSeenFirstIndex: Int? = null
            // Walking from the end, a width is written only when the run start changes, which
            // happens at the run's last item; it is the item count times the card width. E.g. a
            // run from 2 to 4 with width 136 gives (4 - 2 + 1) × 136 = 408.
            return achievements.foldRightIndexed(
                mutableMapOf()
            )
            { itemIndex, achievement, acc ->
                indexToFirstItemInSublist[itemIndex]?.let { firstIndex ->
                    if (lastSeenFirstIndex != firstIndex) {
                        lastSeenFirstIndex = firstIndex
                        acc[achievement.status.sublistType] =
                            (itemIndex - firstIndex + 1) * widthPerCard
                    }
                }
                acc
            }
        }
    }
}
