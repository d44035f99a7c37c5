/*
 * Transform that maps an Integer through one of two static routines, passing the stored sourceId
 * along with it.
 */
package unnamed;

public final class IntegerMapper implements Transform {
	public final int mode;
	public final int sourceId;

	/**
	 * The first argument becomes sourceId and the second becomes mode; mode 0 selects the first
	 * routine in apply and any other value the second.
	 */
	public IntegerMapper(int n, int arrayId) {
		this.mode = arrayId;
		this.sourceId = n;
	}

	@Override
	public final Object apply(Object integer) {
        switch (mode) {
            case 0:
                integer = com.adsurge.adn.k.n.b.a(this.sourceId, (Integer) integer);
                break;
            default:
                integer = com.adsurge.adn.k.n.b.b(this.sourceId, (Integer) integer);
        }
		return integer;
	}
}
