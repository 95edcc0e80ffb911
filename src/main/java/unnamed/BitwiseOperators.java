/*
 * Evaluates the seven bitwise operators of an expression language on numeric values. The
 * constructor registers the seven operations in the inherited operations collection. apply turns
 * the operation name into an enum constant with ValueUtils.toOperation, checks the argument count,
 * resolves each argument through the evaluation context, converts it with toInt32 or toUint32,
 * applies the Java operator, and wraps the integer result back into a NumberValue as a double.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;

public final class BitwiseOperators extends ArithmeticFunctions {
    public BitwiseOperators() {
        this.operations.add(zzbl.BITWISE_AND);
        this.operations.add(zzbl.BITWISE_LEFT_SHIFT);
        this.operations.add(zzbl.BITWISE_NOT);
        this.operations.add(zzbl.BITWISE_OR);
        this.operations.add(zzbl.BITWISE_RIGHT_SHIFT);
        this.operations.add(zzbl.BITWISE_UNSIGNED_RIGHT_SHIFT);
        this.operations.add(zzbl.BITWISE_XOR);
    }

    @Override
    public final ValueObject apply(String str, EvaluationContext evaluationContext, List list) {
        zzbl operation = ValueUtils.toOperation(str);
        // The case labels are matched against the enum constant's ordinal position, so they stay
        // correct only while the constants keep their declaration order; each body names the
        // operation it expects.
        switch (operation.ordinal()) {
            case 4:
                ValueUtils.checkArgCount(zzbl.BITWISE_AND.name(), 2, list);
                return new NumberValue((double) (ValueUtils.toInt32(evaluationContext.resolve((ValueObject) list.get(0)).toNumber()) & ValueUtils.toInt32(evaluationContext.resolve((ValueObject) list.get(1)).toNumber())));
            case 5:
                ValueUtils.checkArgCount(zzbl.BITWISE_LEFT_SHIFT.name(), 2, list);
                // The shift count goes through the unsigned conversion and is masked with & 31, so
                // only its low five bits count: a count that converts to 33 shifts by 33 & 31 = 1,
                // and 32 shifts by 0.
                return new NumberValue((double) (ValueUtils.toInt32(evaluationContext.resolve((ValueObject) list.get(0)).toNumber()) << ((int) (ValueUtils.toUint32(evaluationContext.resolve((ValueObject) list.get(1)).toNumber()) & 31))));
            case 6:
                ValueUtils.checkArgCount(zzbl.BITWISE_NOT.name(), 1, list);
                return new NumberValue((double) (~ValueUtils.toInt32(evaluationContext.resolve((ValueObject) list.get(0)).toNumber())));
            case 7:
                ValueUtils.checkArgCount(zzbl.BITWISE_OR.name(), 2, list);
                return new NumberValue((double) (ValueUtils.toInt32(evaluationContext.resolve((ValueObject) list.get(0)).toNumber()) | ValueUtils.toInt32(evaluationContext.resolve((ValueObject) list.get(1)).toNumber())));
            case 8:
                ValueUtils.checkArgCount(zzbl.BITWISE_RIGHT_SHIFT.name(), 2, list);
                return new NumberValue((double) (ValueUtils.toInt32(evaluationContext.resolve((ValueObject) list.get(0)).toNumber()) >> ((int) (ValueUtils.toUint32(evaluationContext.resolve((ValueObject) list.get(1)).toNumber()) & 31))));
            case 9:
                ValueUtils.checkArgCount(zzbl.BITWISE_UNSIGNED_RIGHT_SHIFT.name(), 2, list);
                // Unlike the signed right shift, the value being shifted comes from the unsigned
                // conversion, not toInt32.
                return new NumberValue((double) (ValueUtils.toUint32(evaluationContext.resolve((ValueObject) list.get(0)).toNumber()) >>> ((int) (ValueUtils.toUint32(evaluationContext.resolve((ValueObject) list.get(1)).toNumber()) & 31))));
            case 10:
                ValueUtils.checkArgCount(zzbl.BITWISE_XOR.name(), 2, list);
                return new NumberValue((double) (ValueUtils.toInt32(evaluationContext.resolve((ValueObject) list.get(0)).toNumber()) ^ ValueUtils.toInt32(evaluationContext.resolve((ValueObject) list.get(1)).toNumber())));
            // Operations whose ordinal falls outside cases 4 to 10 are handed to the base class's
            // unsupported handler.
            default:
                return super.unsupported(str);
        }
    }
}
