package com.dranero.android.beeshome.features.home.presentation

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.TestTagKt

import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.ImageShape
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Parameters
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Variant
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose.SkeletonLoaderKt

import unnamed.Alignment
import unnamed.Applier
import unnamed.Color
import unnamed.ComposablesKt
import unnamed.DimenRes
import unnamed.Dp
import unnamed.PrimitiveResources_androidKt
import unnamed.RecomposeScopeImplKt
import unnamed.SkippableUpdater
import unnamed.SpacerKt

fun Loading(shouldUseSkeletonLoading: Boolean, streamlinedBanners: Boolean, c: Composer, s: Int) {
  var c: Composer = c
  c = c.k(-48663367)
  var dirty: Int = s
  // Bits masked by 14 hold the state of shouldUseSkeletonLoading. When the caller leaves them
  // zero, the c.b result fills them with 4 or 2. A non-zero value from the caller is kept as it
  // is.
  if ((s and 14) == 0) {
    dirty = dirty or (if (c.b(shouldUseSkeletonLoading)) 4 else 2)
  }

  // Bits masked by 112 hold the same kind of state for streamlinedBanners, using 32 or 16, which
  // is the first field's 4 or 2 shifted left by 3.
  if ((s and 112) == 0) {
    dirty = dirty or (if (c.b(streamlinedBanners)) 32 else 16)
  }

  // 91 is 0b1011011. The first part of the test is false only when bit 0 is clear, the first
  // argument's field reads 2 and the second's reads 16, giving 2 + 16 = 18. Only then can the else
  // branch run, and only if c.l() is also true.
  if ((dirty and 91) != 18 || !c.l()) {
    // The Z call with the source label and the Y call at the end are both guarded by
    // ComposerKt.O(), so they always run as a pair or not at all.
    if (ComposerKt.O()) {
      ComposerKt.Z(-48663367, dirty, -1, "com.dranero.android.beeshome.features.home.presentation.Loading (Loading.kt:35)")
    }

    // Skeleton order follows the home layout from top to bottom. The page indicator appears twice,
    // once under the banners and once under the quick order input, so both calls are intended.
    if (shouldUseSkeletonLoading) {
      // Skeleton placeholders shaped like the home screen sections
      c.C(-1368882179)
      // The mask of 1 on this size call marks the 0.0F fraction as defaulted, so the default
      // fraction is applied.
      val modifier: Modifier = TestTagKt.a(SizeKt.l(Modifier.Companion, 0.0F, 1, null), "loading_skeleton_test_tag")
      c.C(-483455358)
      val measurePolicy = ColumnKt.a(Arrangement.INSTANCE.h(), Alignment.Companion.k(), c, 0)
      c.C(-1323940314)
      val density = c.p(CompositionLocalsKt.e())
      val layoutDirection = c.p(CompositionLocalsKt.k())
      val viewConfiguration = c.p(CompositionLocalsKt.o())
      val node = ComposeUiNode.Companion
      val factory = node.a()
      val content = LayoutKt.b(modifier)
      if (c.m() !is Applier<*>) {
        ComposablesKt.c()
      }

      c.I()
      // The factory is used only when c.i() is true. Otherwise c.s() runs and no factory is
      // passed.
      if (c.i()) {
        c.M(factory)
      } else {
        c.s()
      }

      c.J()
      // Measure policy, density, layout direction and view configuration are written through the
      // updater after the node is opened and before c.d(). Moving these writes past c.d() would
      // separate them from the node they belong to.
      val updater = Updater.a(c)
      Updater.c(updater, measurePolicy, node.d())
      Updater.c(updater, density, node.b())
      Updater.c(updater, layoutDirection, node.c())
      Updater.c(updater, viewConfiguration, node.f())
      c.d()
      content.invoke(SkippableUpdater.a(SkippableUpdater.b(c)), c, 0)
      c.C(2058660585)
      SkeletonTopNav(c, 0)
      SkeletonSearch(c, 0)
      // Shifting dirty right by 3 and masking with 14 moves the second argument's field (mask 112)
      // into the first-argument slot (mask 14), because streamlinedBanners is SkeletonBanners'
      // first parameter. For example, dirty 0b0100100 becomes 0b100, so 4 is passed.
      SkeletonBanners(streamlinedBanners, c, dirty shr 3 and 14)
      SkeletonPageIndicator(c, 0)
      SkeletonQuickOrderTitle(c, 0)
      SkeletonQuickOrderSubTitle(c, 0)
      SkeletonQuickOrderCard(c, 0)
      SkeletonQuickOrderInputText(c, 0)
      SkeletonPageIndicator(c, 0)
      SkeletonQuickOrderButtons(c, 0)
      // These five closing calls match the five openings above: the two outer c.C calls, the
      // column's c.C, c.I and the c.C after c.d(). They close in reverse order. Adding or removing
      // a call on either side, or returning early between them, breaks the pairing.
      c.T()
      c.v()
      c.T()
      c.T()
      c.T()
    } else {
      // Centered progress indicator
      c.C(-1368881636)
      // Mask 7 marks start, top and end as defaulted, so only the bottom padding from
      // loadingBottomPadding is applied. The zeros in those slots are ignored.
      val modifier: Modifier = PaddingKt.m(
         BackgroundKt.d(SizeKt.l(Modifier.Companion, 0.0F, 1, null), Color.Companion.j(), null, 2, null),
         0.0F, 0.0F, 0.0F, PrimitiveResources_androidKt.a(DimenRes.loadingBottomPadding, c, 0), 7, null
      )
      val horizontalAlignment = Alignment.Companion.g()
      val verticalArrangement = Arrangement.INSTANCE.b()
      c.C(-483455358)
      // Passing 54 to the column policy supplies fixed state for both the arrangement and
      // alignment arguments, which are read just above.
      val measurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, c, 54)
      c.C(-1323940314)
      val density = c.p(CompositionLocalsKt.e())
      val layoutDirection = c.p(CompositionLocalsKt.k())
      val viewConfiguration = c.p(CompositionLocalsKt.o())
      val node = ComposeUiNode.Companion
      val factory = node.a()
      val content = LayoutKt.b(modifier)
      if (c.m() !is Applier<*>) {
         ComposablesKt.c()
      }

      c.I()
      if (c.i()) {
         c.M(factory)
      } else {
         c.s()
      }

      c.J()
      val updater = Updater.a(c)
      Updater.c(updater, measurePolicy, node.d())
      Updater.c(updater, density, node.b())
      Updater.c(updater, layoutDirection, node.c())
      Updater.c(updater, viewConfiguration, node.f())
      c.d()
      content.invoke(SkippableUpdater.a(SkippableUpdater.b(c)), c, 0)
      c.C(2058660585)
      // Mask 28 (bits 2 to 4) marks the third to fifth arguments as defaulted, so the 0.0F, 0L and
      // 0 passed in those slots have no effect.
      ProgressIndicatorKt.b(
         TestTagKt.a(Modifier.Companion, "loading_test_tag"),
         Color.Companion.a(),
         0.0F,
         0L, 0, c, 54, 28
      )
      c.T()
      c.v()
      c.T()
      c.T()
      c.T()
    }

    if (ComposerKt.O()) {
      ComposerKt.Y()
    }
  } else {
    c.N()
  }

  val endRestartGroup = c.n()
  if (endRestartGroup != null) {
    endRestartGroup.a { composer, _ ->
      Loading(shouldUseSkeletonLoading, streamlinedBanners, composer, RecomposeScopeImplKt.a(s or 1))
    }
  }
}

fun PreviewLoading(c: Composer, s: Int) {
  var c: Composer = c
  c = c.k(-600106403)
  // With no parameters, any non-zero s forces the body to run. Only s == 0 together with a true
  // c.l() takes the else branch.
  if (s != 0 || !c.l()) {
    if (ComposerKt.O()) {
      ComposerKt.Z(-600106403, s, -1, "com.dranero.android.beeshome.features.home.presentation.PreviewLoading (Loading.kt:383)")
    }

    // Passing 54 sets both argument fields to non-zero values (54 and 14 = 6, 54 and 112 = 48), so
    // Loading never consults c.b here. Because 54 and 91 = 18, only c.l() decides whether
    // Loading's body runs.
    Loading(false, true, c, 54)
    if (ComposerKt.O()) {
      ComposerKt.Y()
    }
  } else {
    c.N()
  }

  val endRestartGroup = c.n()
  if (endRestartGroup != null) {
    endRestartGroup.a { composer, _ -> PreviewLoading(composer, RecomposeScopeImplKt.a(s or 1)) }
  }
}

fun PreviewLoadingSkeleton(c: Composer, s: Int) {
  var c: Composer = c
  c = c.k(1419905930)
  if (s != 0 || !c.l()) {
    if (ComposerKt.O()) {
      ComposerKt.Z(1419905930, s, -1, "com.dranero.android.beeshome.features.home.presentation.PreviewLoadingSkeleton (Loading.kt:376)")
    }

    Loading(true, true, c, 54)
    if (ComposerKt.O()) {
      ComposerKt.Y()
    }
  } else {
    c.N()
  }

  val endRestartGroup = c.n()
  if (endRestartGroup != null) {
    endRestartGroup.a { composer, _ -> PreviewLoadingSkeleton(composer, RecomposeScopeImplKt.a(s or 1)) }
  }
}

private fun SkeletonBanners(streamlinedBanners: Boolean, c: Composer, s: Int) {
  var c: Composer = c
  c = c.k(2064327895)
  var dirty: Int = s
  if ((s and 14) == 0) {
    dirty = dirty or (if (c.b(streamlinedBanners)) 4 else 2)
  }

  // 11 is 0b1011, so this checks bit 0 and the argument field together. The value 2 means the
  // field reads 2 and bit 0 is clear.
  if ((dirty and 11) != 2 || !c.l()) {
    if (ComposerKt.O()) {
      ComposerKt.Z(2064327895, dirty, -1, "com.dranero.android.beeshome.features.home.presentation.SkeletonBanners (Loading.kt:286)")
    }

    // Mask 12 defaults end and bottom. The banners row is therefore padded only at the start and
    // top.
    val modifier: Modifier = PaddingKt.m(
       Modifier.Companion,
       PrimitiveResources_androidKt.a(DimenRes.bannerStartPadding, c, 0),
       PrimitiveResources_androidKt.a(DimenRes.sectionTopPadding, c, 0),
       0.0F,
       0.0F, 12, null
    )
    c.C(693286680)
    val measurePolicy = RowKt.a(
       Arrangement.INSTANCE.g(),
       Alignment.Companion.l(),
       c, 0
    )
    c.C(-1323940314)
    val density = c.p(CompositionLocalsKt.e())
    val layoutDirection = c.p(CompositionLocalsKt.k())
    val viewConfiguration = c.p(CompositionLocalsKt.o())
    val node = ComposeUiNode.Companion
    val factory = node.a()
    val content = LayoutKt.b(modifier)
    if (c.m() !is Applier<*>) {
      ComposablesKt.c()
    }

    c.I()
    if (c.i()) {
      c.M(factory)
    } else {
      c.s()
    }

    c.J()
    val updater = Updater.a(c)
    Updater.c(updater, measurePolicy, node.d())
    Updater.c(updater, density, node.b())
    Updater.c(updater, layoutDirection, node.c())
    Updater.c(updater, viewConfiguration, node.f())
    c.d()
    content.invoke(SkippableUpdater.a(SkippableUpdater.b(c)), c, 0)
    c.C(2058660585)
    // Passing dirty and 14 forwards this function's own field for streamlinedBanners, which is
    // also the first parameter of SkeletonBannersCard.
    SkeletonBannersCard(streamlinedBanners, c, dirty and 14)
    SkeletonSpacerFour(c, 0)
    SkeletonBannersCard(streamlinedBanners, c, dirty and 14)
    c.T()
    c.v()
    c.T()
    c.T()
    if (ComposerKt.O()) {
      ComposerKt.Y()
    }
  } else {
    c.N()
  }

  val endRestartGroup = c.n()
  if (endRestartGroup != null) {
    endRestartGroup.a { composer, _ -> SkeletonBanners(streamlinedBanners, composer, RecomposeScopeImplKt.a(s or 1)) }
  }
}

private fun SkeletonBannersCard(streamlinedBanners: Boolean, c: Composer, s: Int) {
  var c: Composer = c
  c = c.k(-503058009)
  var dirty: Int = s
  if ((s and 14) == 0) {
    // This matches dirty or …, because dirty still equals s at this point.
    dirty = s or (if (c.b(streamlinedBanners)) 4 else 2)
  }

  if ((dirty and 11) != 2 || !c.l()) {
    if (ComposerKt.O()) {
      ComposerKt.Z(-503058009, s, -1, "com.dranero.android.beeshome.features.home.presentation.SkeletonBannersCard (Loading.kt:309)")
    }

    // Width to height ratio of the banner placeholder
    var ratio: Float
    if (streamlinedBanners) {
      ratio = 3.5F
    } else {
      ratio = 2.0F
    }

    // The third Parameters argument is the height and the fourth is the width, as in the
    // fixed-size loaders elsewhere in this file. Swapping them would turn the wide banner into a
    // tall one.
    SkeletonLoaderKt.SkeletonLoader(
       Parameters(
          Variant.IMAGE,
          ImageShape.WIDE, (c.p(AndroidCompositionLocals_androidKt.f())
             .screenWidthDp - 48.0F) / ratio, c.p(AndroidCompositionLocals_androidKt.f()).screenWidthDp - 48.0F
       ), c, Parameters.`$stable`
    )
    if (ComposerKt.O()) {
      ComposerKt.Y()
    }
  } else {
    c.N()
  }

  val endRestartGroup = c.n()
  if (endRestartGroup != null) {
    endRestartGroup.a { composer, _ -> SkeletonBannersCard(streamlinedBanners, composer, RecomposeScopeImplKt.a(s or 1)) }
  }
}

private fun SkeletonButton(c: Composer, s: Int) {
  var c: Composer = c
  c = c.k(-1263423704)
  if (s != 0 || !c.l()) {
    if (ComposerKt.O()) {
      ComposerKt.Z(-1263423704, s, -1, "com.dranero.android.beeshome.features.home.presentation.SkeletonButton (Loading.kt:95)")
    }

    SkeletonLoaderKt.SkeletonLoader(
       Parameters(
          Variant.BODY,
          ImageShape.SQUARE,
          PrimitiveResources_androidKt.a(DimenRes.buttonHeight, c, 0),
          Dp.j(104F)
       ), c, Parameters.`$stable`
    )
    if (ComposerKt.O()) {
      ComposerKt.Y()
    }
  } else {
    c.N()
  }

  val endRestartGroup = c.n()
  if (endRestartGroup != null) {
    endRestartGroup.a { composer, _ -> SkeletonButton(composer, RecomposeScopeImplKt.a(s or 1)) }
  }
}

private fun SkeletonPageIndicator(c: Composer, s: Int) {
  var c: Composer = c
  c = c.k(-270819296)
  if (s != 0 || !c.l()) {
    if (ComposerKt.O()) {
      ComposerKt.Z(-270819296, s, -1, "com.dranero.android.beeshome.features.home.presentation.SkeletonPageIndicator (Loading.kt:265)")
    }

    // Mask 13 (0b1101) defaults start, end and bottom, so only the top padding from
    // skeletonLineHeight is applied.
    val modifier: Modifier = PaddingKt.m(
       SizeKt.n(Modifier.Companion, 0.0F, 1, null),
       0.0F,
       PrimitiveResources_androidKt.a(DimenRes.skeletonLineHeight, c, 0),
       0.0F,
       0.0F, 13, null
    )
    val horizontalArrangement = Arrangement.INSTANCE.b()
    c.C(693286680)
    val measurePolicy = RowKt.a(horizontalArrangement, Alignment.Companion.l(), c, 6)
    c.C(-1323940314)
    val density = c.p(CompositionLocalsKt.e())
    val layoutDirection = c.p(CompositionLocalsKt.k())
    val viewConfiguration = c.p(CompositionLocalsKt.o())
    val node = ComposeUiNode.Companion
    val factory = node.a()
    val content = LayoutKt.b(modifier)
    if (c.m() !is Applier<*>) {
      ComposablesKt.c()
    }

    c.I()
    if (c.i()) {
      c.M(factory)
    } else {
      c.s()
    }

    c.J()
    val updater = Updater.a(c)
    Updater.c(updater, measurePolicy, node.d())
    Updater.c(updater, density, node.b())
    Updater.c(updater, layoutDirection, node.c())
    Updater.c(updater, viewConfiguration, node.f())
    c.d()
    content.invoke(SkippableUpdater.a(SkippableUpdater.b(c)), c, 0)
    c.C(2058660585)
    SkeletonLoaderKt.SkeletonLoader(
       Parameters(
          Variant.BODY,
          ImageShape.SQUARE,
          PrimitiveResources_androidKt.a(DimenRes.titleHeight, c, 0),
          Dp.j(94F)
       ), c, Parameters.`$stable`
    )
    c.T()
    c.v()
    c.T()
    c.T()
    if (ComposerKt.O()) {
      ComposerKt.Y()
    }
  } else {
    c.N()
  }

  val endRestartGroup = c.n()
  if (endRestartGroup != null) {
    endRestartGroup.a { composer, _ -> SkeletonPageIndicator(composer, RecomposeScopeImplKt.a(s or 1)) }
  }
}

fun SkeletonQuickOrderButtons(c: Composer, s: Int) {
  var c: Composer = c
  c = c.k(-1877697472)
  if (s != 0 || !c.l()) {
    if (ComposerKt.O()) {
      ComposerKt.Z(-1877697472, s, -1, "com.dranero.android.beeshome.features.home.presentation.SkeletonQuickOrderButtons (Loading.kt:76)")
    }

    val modifier: Modifier = PaddingKt.m(
       SizeKt.n(Modifier.Companion, 0.0F, 1, null),
       0.0F,
       PrimitiveResources_androidKt.a(DimenRes.spacingFour, c, 0),
       0.0F,
       0.0F, 13, null
    )
    val horizontalArrangement = Arrangement.INSTANCE.b()
    c.C(693286680)
    val measurePolicy = RowKt.a(horizontalArrangement, Alignment.Companion.l(), c, 6)
    c.C(-1323940314)
    val density = c.p(CompositionLocalsKt.e())
    val layoutDirection = c.p(CompositionLocalsKt.k())
    val viewConfiguration = c.p(CompositionLocalsKt.o())
    val node = ComposeUiNode.Companion
    val factory = node.a()
    val content = LayoutKt.b(modifier)
    if (c.m() !is Applier<*>) {
      ComposablesKt.c()
    }

    c.I()
    if (c.i()) {
      c.M(factory)
    } else {
      c.s()
    }

    c.J()
    val updater = Updater.a(c)
    Updater.c(updater, measurePolicy, node.d())
    Updater.c(updater, density, node.b())
    Updater.c(updater, layoutDirection, node.c())
    Updater.c(updater, viewConfiguration, node.f())
    c.d()
    content.invoke(SkippableUpdater.a(SkippableUpdater.b(c)), c, 0)
    c.C(2058660585)
    SkeletonButton(c, 0)
    // The spacer sets only width, giving a spacingFour gap between the two 104 dp buttons.
    SpacerKt.a(SizeKt.G(Modifier.Companion, PrimitiveResources_androidKt.a(DimenRes.spacingFour, c, 0)), c, 0)
    SkeletonButton(c, 0)
    c.T()
    c.v()
    c.T()
    c.T()
    if (ComposerKt.O()) {
      ComposerKt.Y()
    }
  } else {
    c.N()
  }

  val endRestartGroup = c.n()
  if (endRestartGroup != null) {
    endRestartGroup.a { composer, _ -> SkeletonQuickOrderButtons(composer, RecomposeScopeImplKt.a(s or 1)) }
  }
}

private fun SkeletonQuickOrderCard(c: Composer, s: Int) {
  var c: Composer = c
  c = c.k(-586260665)
  if (s != 0 || !c.l()) {
    if (ComposerKt.O()) {
      ComposerKt.Z(-586260665, s, -1, "com.dranero.android.beeshome.features.home.presentation.SkeletonQuickOrderCard (Loading.kt:139)")
    }

    // Mask 8 defaults only the bottom padding. Start comes from inputHeight, top is 30 dp and end
    // comes from endPadding.
    val modifier: Modifier = PaddingKt.m(
       Modifier.Companion,
       PrimitiveResources_androidKt.a(DimenRes.inputHeight, c, 0),
       Dp.j(30F),
       PrimitiveResources_androidKt.a(DimenRes.endPadding, c, 0),
       0.0F, 8, null
    )
    c.C(693286680)
    val arrangement = Arrangement.INSTANCE
    val alignment = Alignment.Companion
    val measurePolicy = RowKt.a(arrangement.g(), alignment.l(), c, 0)
    c.C(-1323940314)
    val density = c.p(CompositionLocalsKt.e())
    val layoutDirection = c.p(CompositionLocalsKt.k())
    val viewConfiguration = c.p(CompositionLocalsKt.o())
    val node = ComposeUiNode.Companion
    val factory = node.a()
    val content = LayoutKt.b(modifier)
    if (c.m() !is Applier<*>) {
      ComposablesKt.c()
    }

    c.I()
    if (c.i()) {
      c.M(factory)
    } else {
      c.s()
    }

    c.J()
    val updater = Updater.a(c)
    Updater.c(updater, measurePolicy, node.d())
    Updater.c(updater, density, node.b())
    Updater.c(updater, layoutDirection, node.c())
    Updater.c(updater, viewConfiguration, node.f())
    c.d()
    content.invoke(SkippableUpdater.a(SkippableUpdater.b(c)), c, 0)
    c.C(2058660585)
    // Product image placeholder
    val imageParameters: Parameters = Parameters(Variant.IMAGE, ImageShape.SQUARE, Dp.j(118F), Dp.j(118F))
    val stable: Int = Parameters.`$stable`
    SkeletonLoaderKt.SkeletonLoader(imageParameters, c, stable)
    SpacerKt.a(SizeKt.G(Modifier.Companion, Dp.j(30F)), c, 6)
    // Text lines beside the image
    val columnModifier: Modifier = SizeKt.n(Modifier.Companion, 0.0F, 1, null)
    c.C(-483455358)
    val columnPolicy = ColumnKt.a(arrangement.h(), alignment.k(), c, 0)
    c.C(-1323940314)
    val columnDensity = c.p(CompositionLocalsKt.e())
    val columnLayoutDirection = c.p(CompositionLocalsKt.k())
    val columnViewConfiguration = c.p(CompositionLocalsKt.o())
    val columnFactory = node.a()
    val columnContent = LayoutKt.b(columnModifier)
    if (c.m() !is Applier<*>) {
      ComposablesKt.c()
    }

    c.I()
    if (c.i()) {
      c.M(columnFactory)
    } else {
      c.s()
    }

    c.J()
    val columnUpdater = Updater.a(c)
    Updater.c(columnUpdater, columnPolicy, node.d())
    Updater.c(columnUpdater, columnDensity, node.b())
    Updater.c(columnUpdater, columnLayoutDirection, node.c())
    Updater.c(columnUpdater, columnViewConfiguration, node.f())
    c.d()
    columnContent.invoke(SkippableUpdater.a(SkippableUpdater.b(c)), c, 0)
    c.C(2058660585)
    SkeletonLoaderKt.SkeletonLoader(
       Parameters(Variant.BODY, ImageShape.SQUARE, PrimitiveResources_androidKt.a(DimenRes.skeletonLineHeight, c, 0)),
       c, stable
    )
    SpacerKt.a(SizeKt.o(Modifier.Companion, PrimitiveResources_androidKt.a(DimenRes.smallSpacing, c, 0)), c, 0)
    SkeletonLoaderKt.SkeletonLoader(
       Parameters(Variant.BODY, ImageShape.SQUARE, PrimitiveResources_androidKt.a(DimenRes.skeletonLineHeight, c, 0)),
       c, stable
    )
    SpacerKt.a(SizeKt.o(Modifier.Companion, PrimitiveResources_androidKt.a(DimenRes.smallSpacing, c, 0)), c, 0)
    SkeletonLoaderKt.SkeletonLoader(
       Parameters(Variant.BODY, ImageShape.SQUARE, PrimitiveResources_androidKt.a(DimenRes.skeletonLineHeight, c, 0), Dp.j(88F)),
       c, stable
    )
    SpacerKt.a(SizeKt.o(Modifier.Companion, PrimitiveResources_androidKt.a(DimenRes.spacingFour, c, 0)), c, 0)
    // The bottom row uses a different vertical alignment from the outer rows, so its two loaders
    // of different heights line up with each other.
    val verticalAlignment = alignment.a()
    c.C(693286680)
    val bottomRowPolicy = RowKt.a(arrangement.g(), verticalAlignment, c, 48)
    c.C(-1323940314)
    val bottomRowDensity = c.p(CompositionLocalsKt.e())
    val bottomRowLayoutDirection = c.p(CompositionLocalsKt.k())
    val bottomRowViewConfiguration = c.p(CompositionLocalsKt.o())
    val bottomRowFactory = node.a()
    val bottomRowContent = LayoutKt.b(Modifier.Companion)
    if (c.m() !is Applier<*>) {
      ComposablesKt.c()
    }

    c.I()
    if (c.i()) {
      c.M(bottomRowFactory)
    } else {
      c.s()
    }

    c.J()
    val bottomRowUpdater = Updater.a(c)
    Updater.c(bottomRowUpdater, bottomRowPolicy, node.d())
    Updater.c(bottomRowUpdater, bottomRowDensity, node.b())
    Updater.c(bottomRowUpdater, bottomRowLayoutDirection, node.c())
    Updater.c(bottomRowUpdater, bottomRowViewConfiguration, node.f())
    c.d()
    bottomRowContent.invoke(SkippableUpdater.a(SkippableUpdater.b(c)), c, 0)
    c.C(2058660585)
    SkeletonLoaderKt.SkeletonLoader(
       Parameters(
          Variant.BODY,
          ImageShape.SQUARE,
          PrimitiveResources_androidKt.a(DimenRes.mediumSpacing, c, 0),
          Dp.j(83F)
       ), c, stable
    )
    SpacerKt.a(SizeKt.G(Modifier.Companion, PrimitiveResources_androidKt.a(DimenRes.extraSmallSpacing, c, 0)), c, 0)
    SkeletonLoaderKt.SkeletonLoader(
       Parameters(Variant.BODY, ImageShape.SQUARE, PrimitiveResources_androidKt.a(DimenRes.skeletonLineHeight, c, 0)),
       c, stable
    )
    // Twelve closing calls unwind three nested layouts, innermost first: the bottom row, then the
    // text column, then the outer row. Each layout uses the same four-call pattern, so edits must
    // keep the three groups whole.
    c.T()
    c.v()
    c.T()
    c.T()
    c.T()
    c.v()
    c.T()
    c.T()
    c.T()
    c.v()
    c.T()
    c.T()
    if (ComposerKt.O()) {
      ComposerKt.Y()
    }
  } else {
    c.N()
  }

  val endRestartGroup = c.n()
  if (endRestartGroup != null) {
    endRestartGroup.a { composer, _ -> SkeletonQuickOrderCard(composer, RecomposeScopeImplKt.a(s or 1)) }
  }
}

private fun SkeletonQuickOrderInputText(c: Composer, s: Int) {
  var c: Composer = c
  c = c.k(-1411549610)
  if (s != 0 || !c.l()) {
    if (ComposerKt.O()) {
      ComposerKt.Z(-1411549610, s, -1, "com.dranero.android.beeshome.features.home.presentation.SkeletonQuickOrderInputText (Loading.kt:107)")
    }

    val modifier: Modifier = PaddingKt.m(
       Modifier.Companion,
       PrimitiveResources_androidKt.a(DimenRes.inputHeight, c, 0),
       PrimitiveResources_androidKt.a(DimenRes.inputTopPadding, c, 0),
       PrimitiveResources_androidKt.a(DimenRes.endPadding, c, 0),
       0.0F, 8, null
    )
    c.C(693286680)
    val horizontalArrangement = Arrangement.INSTANCE.g()
    val measurePolicy = RowKt.a(horizontalArrangement, Alignment.Companion.l(), c, 0)
    c.C(-1323940314)
    val density = c.p(CompositionLocalsKt.e())
    val layoutDirection = c.p(CompositionLocalsKt.k())
    val viewConfiguration = c.p(CompositionLocalsKt.o())
    val node = ComposeUiNode.Companion
    val factory = node.a()
    val content = LayoutKt.b(modifier)
    if (c.m() !is Applier<*>) {
      ComposablesKt.c()
    }

    c.I()
    if (c.i()) {
      c.M(factory)
    } else {
      c.s()
    }

    c.J()
    val updater = Updater.a(c)
    Updater.c(updater, measurePolicy, node.d())
    Updater.c(updater, density, node.b())
    Updater.c(updater, layoutDirection, node.c())
    Updater.c(updater, viewConfiguration, node.f())
    c.d()
    content.invoke(SkippableUpdater.a(SkippableUpdater.b(c)), c, 0)
    c.C(2058660585)
    SkeletonLoaderKt.SkeletonLoader(
       Parameters(
          Variant.BODY,
          ImageShape.SQUARE,
          PrimitiveResources_androidKt.a(DimenRes.inputHeight, c, 0),
          Dp.j(118F)
       ), c, Parameters.`$stable`
    )
    SpacerKt.a(SizeKt.G(Modifier.Companion, PrimitiveResources_androidKt.a(DimenRes.mediumSpacing, c, 0)), c, 0)
    SkeletonLoaderKt.SkeletonLoader(
       Parameters(Variant.BODY, ImageShape.SQUARE, PrimitiveResources_androidKt.a(DimenRes.inputHeight, c, 0)),
       c, Parameters.`$stable`
    )
    c.T()
    c.v()
    c.T()
    c.T()
    if (ComposerKt.O()) {
      ComposerKt.Y()
    }
  } else {
    c.N()
  }

  val endRestartGroup = c.n()
  if (endRestartGroup != null) {
    endRestartGroup.a { composer, _ -> SkeletonQuickOrderInputText(composer, RecomposeScopeImplKt.a(s or 1)) }
  }
}

private fun SkeletonQuickOrderSubTitle(c: Composer, s: Int) {
  var c: Composer = c
  c = c.k(-1545320401)
  if (s != 0 || !c.l()) {
    if (ComposerKt.O()) {
      ComposerKt.Z(-1545320401, s, -1, "com.dranero.android.beeshome.features.home.presentation.SkeletonQuickOrderSubTitle (Loading.kt:225)")
    }

    // Start and end padding both come from spacingFour, so the subtitle is inset equally on both
    // sides.
    val startPadding: Float = PrimitiveResources_androidKt.a(DimenRes.spacingFour, c, 0)
    val endPadding: Float = PrimitiveResources_androidKt.a(DimenRes.spacingFour, c, 0)
    val modifier: Modifier = PaddingKt.m(
       Modifier.Companion,
       startPadding,
       PrimitiveResources_androidKt.a(DimenRes.smallSpacing, c, 0),
       endPadding,
       0.0F, 8, null
    )
    c.C(693286680)
    val arrangement = Arrangement.INSTANCE
    val measurePolicy = RowKt.a(arrangement.g(), Alignment.Companion.l(), c, 0)
    c.C(-1323940314)
    val density = c.p(CompositionLocalsKt.e())
    val layoutDirection = c.p(CompositionLocalsKt.k())
    val viewConfiguration = c.p(CompositionLocalsKt.o())
    val node = ComposeUiNode.Companion
    val factory = node.a()
    val content = LayoutKt.b(modifier)
    if (c.m() !is Applier<*>) {
      ComposablesKt.c()
    }

    c.I()
    if (c.i()) {
      c.M(factory)
    } else {
      c.s()
    }

    c.J()
    val updater = Updater.a(c)
    Updater.c(updater, measurePolicy, node.d())
    Updater.c(updater, density, node.b())
    Updater.c(updater, layoutDirection, node.c())
    Updater.c(updater, viewConfiguration, node.f())
    c.d()
    content.invoke(SkippableUpdater.a(SkippableUpdater.b(c)), c, 0)
    c.C(2058660585)
    SkeletonLoaderKt.SkeletonLoader(
       Parameters(
          Variant.BODY,
          ImageShape.SQUARE,
          PrimitiveResources_androidKt.a(DimenRes.titleHeight, c, 0)
       ), c, Parameters.`$stable`
    )
    c.T()
    c.v()
    c.T()
    c.T()
    if (ComposerKt.O()) {
      ComposerKt.Y()
    }
  } else {
    c.N()
  }

  val endRestartGroup = c.n()
  if (endRestartGroup != null) {
    endRestartGroup.a { composer, _ -> SkeletonQuickOrderSubTitle(composer, RecomposeScopeImplKt.a(s or 1)) }
  }
}

private fun SkeletonQuickOrderTitle(c: Composer, s: Int) {
  var c: Composer = c
  c = c.k(2021439575)
  if (s != 0 || !c.l()) {
    if (ComposerKt.O()) {
      ComposerKt.Z(2021439575, s, -1, "com.dranero.android.beeshome.features.home.presentation.SkeletonQuickOrderTitle (Loading.kt:245)")
    }

    val modifier: Modifier = PaddingKt.m(
       Modifier.Companion,
       PrimitiveResources_androidKt.a(DimenRes.spacingFour, c, 0),
       PrimitiveResources_androidKt.a(DimenRes.inputHeight, c, 0),
       0.0F,
       0.0F, 12, null
    )
    c.C(693286680)
    val arrangement = Arrangement.INSTANCE
    val measurePolicy = RowKt.a(arrangement.g(), Alignment.Companion.l(), c, 0)
    c.C(-1323940314)
    val density = c.p(CompositionLocalsKt.e())
    val layoutDirection = c.p(CompositionLocalsKt.k())
    val viewConfiguration = c.p(CompositionLocalsKt.o())
    val node = ComposeUiNode.Companion
    val factory = node.a()
    val content = LayoutKt.b(modifier)
    if (c.m() !is Applier<*>) {
      ComposablesKt.c()
    }

    c.I()
    if (c.i()) {
      c.M(factory)
    } else {
      c.s()
    }

    c.J()
    val updater = Updater.a(c)
    Updater.c(updater, measurePolicy, node.d())
    Updater.c(updater, density, node.b())
    Updater.c(updater, layoutDirection, node.c())
    Updater.c(updater, viewConfiguration, node.f())
    c.d()
    content.invoke(SkippableUpdater.a(SkippableUpdater.b(c)), c, 0)
    c.C(2058660585)
    SkeletonLoaderKt.SkeletonLoader(
       Parameters(
          Variant.BODY,
          ImageShape.SQUARE,
          PrimitiveResources_androidKt.a(DimenRes.inputHeight, c, 0),
          Dp.j(184F)
       ), c, Parameters.`$stable`
    )
    c.T()
    c.v()
    c.T()
    c.T()
    if (ComposerKt.O()) {
      ComposerKt.Y()
    }
  } else {
    c.N()
  }

  val endRestartGroup = c.n()
  if (endRestartGroup != null) {
    endRestartGroup.a { composer, _ -> SkeletonQuickOrderTitle(composer, RecomposeScopeImplKt.a(s or 1)) }
  }
}

private fun SkeletonSearch(c: Composer, s: Int) {
  var c: Composer = c
  c = c.k(1822215198)
  if (s != 0 || !c.l()) {
    if (ComposerKt.O()) {
      ComposerKt.Z(1822215198, s, -1, "com.dranero.android.beeshome.features.home.presentation.SkeletonSearch (Loading.kt:322)")
    }

    val modifier: Modifier = PaddingKt.m(
       Modifier.Companion,
       PrimitiveResources_androidKt.a(DimenRes.spacingFour, c, 0),
       PrimitiveResources_androidKt.a(DimenRes.sectionTopPadding, c, 0),
       PrimitiveResources_androidKt.a(DimenRes.spacingFour, c, 0),
       0.0F, 8, null
    )
    c.C(693286680)
    val arrangement = Arrangement.INSTANCE
    val measurePolicy = RowKt.a(arrangement.g(), Alignment.Companion.l(), c, 0)
    c.C(-1323940314)
    val density = c.p(CompositionLocalsKt.e())
    val layoutDirection = c.p(CompositionLocalsKt.k())
    val viewConfiguration = c.p(CompositionLocalsKt.o())
    val node = ComposeUiNode.Companion
    val factory = node.a()
    val content = LayoutKt.b(modifier)
    if (c.m() !is Applier<*>) {
      ComposablesKt.c()
    }

    c.I()
    if (c.i()) {
      c.M(factory)
    } else {
      c.s()
    }

    c.J()
    val updater = Updater.a(c)
    Updater.c(updater, measurePolicy, node.d())
    Updater.c(updater, density, node.b())
    Updater.c(updater, layoutDirection, node.c())
    Updater.c(updater, viewConfiguration, node.f())
    c.d()
    content.invoke(SkippableUpdater.a(SkippableUpdater.b(c)), c, 0)
    c.C(2058660585)
    SkeletonLoaderKt.SkeletonLoader(Parameters(
          Variant.BODY,
          ImageShape.SQUARE,
          PrimitiveResources_androidKt.a(DimenRes.searchHeight, c, 0)
       ), c, Parameters.`$stable`
    )
    c.T()
    c.v()
    c.T()
    c.T()
    if (ComposerKt.O()) {
      ComposerKt.Y()
    }
  } else {
    c.N()
  }

  val endRestartGroup = c.n()
  if (endRestartGroup != null) {
    endRestartGroup.a { composer, _ -> SkeletonSearch(composer, RecomposeScopeImplKt.a(s or 1)) }
  }
}

private fun SkeletonSpacerFour(c: Composer, s: Int) {
  var c: Composer = c
  c = c.k(-207475224)
  if (s != 0 || !c.l()) {
    if (ComposerKt.O()) {
      ComposerKt.Z(-207475224, s, -1, "com.dranero.android.beeshome.features.home.presentation.SkeletonSpacerFour (Loading.kt:301)")
    }

    // The spacer sets only width, so it separates the banner cards horizontally inside the row.
    SpacerKt.a(SizeKt.G(Modifier.Companion, PrimitiveResources_androidKt.a(DimenRes.spacingFour, c, 0)), c, 0)
    if (ComposerKt.O()) {
      ComposerKt.Y()
    }
  } else {
    c.N()
  }

  val endRestartGroup = c.n()
  if (endRestartGroup != null) {
    endRestartGroup.a { composer, _ -> SkeletonSpacerFour(composer, RecomposeScopeImplKt.a(s or 1)) }
  }
}

private fun SkeletonTopNav(c: Composer, s: Int) {
  var c: Composer = c
  c = c.k(-264684412)
  if (s != 0 || !c.l()) {
    if (ComposerKt.O()) {
      ComposerKt.Z(-264684412, s, -1, "com.dranero.android.beeshome.features.home.presentation.SkeletonTopNav (Loading.kt:342)")
    }

    val modifier: Modifier = PaddingKt.m(
       Modifier.Companion,
       PrimitiveResources_androidKt.a(DimenRes.spacingFour, c, 0),
       PrimitiveResources_androidKt.a(DimenRes.titleHeight, c, 0),
       PrimitiveResources_androidKt.a(DimenRes.spacingFour, c, 0),
       0.0F, 8, null
    )
    c.C(693286680)
    val arrangement = Arrangement.INSTANCE
    val measurePolicy = RowKt.a(arrangement.g(), Alignment.Companion.l(), c, 0)
    c.C(-1323940314)
    val density = c.p(CompositionLocalsKt.e())
    val layoutDirection = c.p(CompositionLocalsKt.k())
    val viewConfiguration = c.p(CompositionLocalsKt.o())
    val node = ComposeUiNode.Companion
    val factory = node.a()
    val content = LayoutKt.b(modifier)
    if (c.m() !is Applier<*>) {
      ComposablesKt.c()
    }

    c.I()
    if (c.i()) {
      c.M(factory)
    } else {
      c.s()
    }

    c.J()
    val updater = Updater.a(c)
    Updater.c(updater, measurePolicy, node.d())
    Updater.c(updater, density, node.b())
    Updater.c(updater, layoutDirection, node.c())
    Updater.c(updater, viewConfiguration, node.f())
    c.d()
    content.invoke(SkippableUpdater.a(SkippableUpdater.b(c)), c, 0)
    c.C(2058660585)
    var parameters: Parameters = Parameters(
       Variant.BODY,
       ImageShape.SQUARE,
       PrimitiveResources_androidKt.a(DimenRes.navItemSize, c, 0),
       PrimitiveResources_androidKt.a(DimenRes.navItemSize, c, 0)
    )
    val stable: Int = Parameters.`$stable`
    SkeletonLoaderKt.SkeletonLoader(parameters, c, stable)
    SpacerKt.a(SizeKt.G(Modifier.Companion, PrimitiveResources_androidKt.a(DimenRes.smallSpacing, c, 0)), c, 0)
    // The second loader omits a width, so only its height is fixed at navItemSize. The first
    // loader is a navItemSize square.
    parameters = Parameters(Variant.BODY, ImageShape.SQUARE, PrimitiveResources_androidKt.a(DimenRes.navItemSize, c, 0))
    SkeletonLoaderKt.SkeletonLoader(parameters, c, stable)
    c.T()
    c.v()
    c.T()
    c.T()
    if (ComposerKt.O()) {
      ComposerKt.Y()
    }
  } else {
    c.N()
  }

  val endRestartGroup = c.n()
  if (endRestartGroup != null) {
    endRestartGroup.a { composer, _ -> SkeletonTopNav(composer, RecomposeScopeImplKt.a(s or 1)) }
  }
}
