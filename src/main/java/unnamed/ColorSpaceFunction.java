/*
 * Adapts one of two static Rgb routines to the DoubleFunction interface, binding a fixed gamma
 * value and choosing by kind: 0 picks the first routine, any other value the second.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class ColorSpaceFunction implements DoubleFunction {

	public final int kind;
	public final double gamma;

	public ColorSpaceFunction(double gamma, int kind) {
		this.kind = kind;
		this.gamma = gamma;
	}

	@Override
	public final double invoke(double p) {

		double d;
		switch (kind) {
			case 0 :
				d = Rgb.l(this.gamma, p);
				break;
			default :
				d = Rgb.j(this.gamma, p);
		}
		return d;
	}
}
