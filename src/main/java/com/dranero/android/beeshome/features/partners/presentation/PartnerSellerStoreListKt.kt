/*
 * Lays out partner store icons in Compose as a column of rows, choosing spacing and icon size from
 * the total partner count and the screen width. partnerSellerStoreList draws one Row per
 * pre-chunked sublist and asks rowArrangement for each row's horizontal arrangement. Counts that
 * rowArrangement does not match fall through to arrangementForWidth, which uses spacingForWidth on
 * narrow screens. iconSize derives one size from the same total count, so all icons match, and
 * clicks and views go back through the two callbacks.
 */
package com.dranero.android.beeshome.features.partners.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.beescustomerdsm.components.partnericon.PartnerIcon
import com.dranero.android.beesdsm.beescustomerdsm.components.partnericon.PartnerIconActions
import com.dranero.android.beesdsm.beescustomerdsm.components.partnericon.PartnerIconProps

import com.dranero.android.beeshome.R.dimen as DimensionIds
import com.dranero.android.beeshome.R.drawable as IconDefaults
import unnamed.PartnerListState
import unnamed.StoreData

/**
 * partnerListSize is the total across all chunks, not the size of one row; it drives both the row
 * arrangement and the icon size, while the split into rows comes from the caller.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun partnerSellerStoreList(
  partnerListSize: Int,
  chunkedList: List<List<StoreData>>,
  state: PartnerListState,
  partnerSellerIndexClicked: (StoreData) -> Unit,
  partnerSellerIndexViewed: (StoreData) -> Unit
): Unit {
  Column(
    modifier = Modifier
      .padding(start = dimensionResource(DimensionIds.spacing), end = dimensionResource(DimensionIds.spacing))
      .fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(dimensionResource(DimensionIds.spacing)),
    horizontalAlignment = Alignment.Start
  ) {
    // Each chunk becomes one Row; the screen width is read in dp from LocalConfiguration so the
    // arrangement can fall back to width-based spacing.
    chunkedList.forEach { list ->
      Row(
        modifier = Modifier.align(Alignment.CenterHorizontally).fillMaxWidth().testTag("row_list_test_tag"),
        horizontalArrangement = rowArrangement(partnerListSize, list, LocalConfiguration.current.screenWidthDp),
        verticalAlignment = Alignment.Top
      ) {
        // The size depends only on the total count, so every icon in every row is the same; for
        // example 7 partners give 74.dp icons.
        list.forEach { item ->
          val itemSize: Dp = iconSize(partnerListSize)
          // testTagsAsResourceId exposes the tags as resource ids to UI tests, and the index
          // suffix makes each icon addressable on its own.
          Box(
            modifier = Modifier
              .semantics { testTagsAsResourceId = true }
              .testTag("partner_icon_test_tag_" + item.index),
            contentAlignment = Alignment.TopStart
          ) {
            // The corner radius comes from the shared state, and a click hands the whole StoreData
            // back to the caller.
            PartnerIcon(
              PartnerIconProps(
                item.store.thumbnailUrl,
                IconDefaults.placeholder,
                state.cornerRadius(),
                null
              ),
              PartnerIconActions { partnerSellerIndexClicked(item) },
              Modifier.size(itemSize, itemSize).testTag("PARTNER_ICON_TEST_TAG_INTERNAL_" + item.index)
            )
            // Reports the item as viewed once it enters the composition.
            LaunchedEffect(item) {
              // The effect is keyed on the item, so recomposing the same slot with a different item
              // reports the new item as viewed.
              partnerSellerIndexViewed(item)
            }
          }
        }
      }
    }
  }
}

// Picks the horizontal arrangement of a row from the total number of partners.
public fun rowArrangement(partnerListSize: Int, chunkedList: List<StoreData>, maxWidth: Int): Arrangement.Horizontal {
  // spacedBy(24.dp) without an alignment packs items at the start, while 5, 6 and 9 are centered;
  // 0, 7, 10 and any count above 10 use the width-based rule.
  val arrangement: Arrangement.Horizontal = when (partnerListSize) {
    1, 2, 3 -> Arrangement.spacedBy(24.dp)
    4, 8 -> Arrangement.SpaceBetween
    5, 6, 9 -> Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally)
    else -> arrangementForWidth(maxWidth, chunkedList)
  }

  return arrangement
}

public fun arrangementForWidth(maxWidth: Int, chunkedList: List<StoreData>): Arrangement.Horizontal {
  val arrangement: Arrangement.Horizontal
  // Narrow screens of 376dp or less take their spacing from the width, and a row of exactly four
  // items uses Arrangement.SpaceBetween. Wider screens always use a fixed 16.dp.
  if (maxWidth <= 376) {
    // For example, width 360 with three items gives (360 - 328) / 3 = 10.dp, centered.
    arrangement = if (chunkedList.size == 4) Arrangement.SpaceBetween else Arrangement.spacedBy(spacingForWidth(maxWidth), Alignment.CenterHorizontally)
  } else {
    arrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
  }

  return arrangement
}

/**
 * Integer division truncates before the dp conversion: 376 gives 16.dp and 360 gives 10.dp, since
 * 32 / 3 is 10.
 */
public fun spacingForWidth(maxWidth: Int): Dp = ((maxWidth - 328) / 3).dp

public fun iconSize(partnerListSize: Int): Dp {
  // Totals of 4, 7, 8 or 10 get 74.dp; any other count, including 0, gets 88.dp.
  return if (partnerListSize != 4 && partnerListSize != 10 && partnerListSize != 7 && partnerListSize != 8) 88.dp else 74.dp
}
