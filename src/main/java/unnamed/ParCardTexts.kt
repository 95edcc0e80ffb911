package unnamed

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockProps
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Color
import com.dranero.android.beesdsm.theme.workSansFontFamily

/** The PAR card's text styles. */
object AppTextStyles {
    val title = TextStyle(fontFamily = workSansFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
    val label = TextStyle(fontFamily = workSansFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp)
}

/** A title's text: its string resource (with its values) or its plain value. */
@Composable
fun getTitleText(props: ComponentProps): String =
    props.text?.let { stringResource(it, *props.formatValues.toTypedArray()) } ?: props.value.orEmpty()

/** With PAR levels on, the stock limit shows while the item is in stock and its PAR value passes it. */
fun shouldShowParLimit(props: ParCardProps): Boolean =
    props.limitQuantity != null && props.limitQuantity > 0 && props.outOfStockProps == null && props.parValue > props.limitQuantity

/** With PAR levels off, the stock limit shows while the item is in stock. */
fun shouldShowLimit(props: ParCardProps): Boolean =
    props.limitQuantity != null && props.limitQuantity > 0 && props.outOfStockProps == null

/** A PAR value that is set reads as the primary text, an unset one as an error. */
fun getParColor(parValue: Int): Color = if (parValue > 0) Color.PRIMARY else Color.ERROR

@ColorRes
fun getParBoxColorRes(parValue: Int): Int = if (parValue > 0) R.color.par_card_quantity_box else R.color.par_card_limit_text
