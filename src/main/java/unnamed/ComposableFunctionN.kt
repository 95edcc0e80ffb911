/*
 * Declares one interface that is callable at many arities, each taking Compose runtime arguments.
 * Every supertype's parameters are some number of Any values, then a Composer, then one trailing
 * Int (or two from ThirteenArgFunction upward), and every arity returns Any.
 */
package unnamed

import androidx.compose.runtime.Composer

/**
 * Parameter layout traced for two cases: TwoArgFunction is just Composer and Int with no Any
 * values, while TwentyOneArgFunction is eighteen Any values, a Composer and two Ints. A single
 * implementation can therefore be invoked through whichever arity matches the call site.
 */
interface ComposableFunctionN : TwoArgFunction<Composer, Int, Any>,
    ThreeArgFunction<Any, Composer, Int, Any>,
    FourArgFunction<Any, Any, Composer, Int, Any>,
    FiveArgFunction<Any, Any, Any, Composer, Int, Any>,
    SixArgFunction<Any, Any, Any, Any, Composer, Int, Any>,
    SevenArgFunction<Any, Any, Any, Any, Any, Composer, Int, Any>,
    EightArgFunction<Any, Any, Any, Any, Any, Any, Composer, Int, Any>,
    NineArgFunction<Any, Any, Any, Any, Any, Any, Any, Composer, Int, Any>,
    TenArgFunction<Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Any>,
    ElevenArgFunction<Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Any>,
    ThirteenArgFunction<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    FourteenArgFunction<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    FifteenArgFunction<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    SixteenArgFunction<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    SeventeenArgFunction<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    EighteenArgFunction<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    NineteenArgFunction<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    TwentyArgFunction<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    TwentyOneArgFunction<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>
