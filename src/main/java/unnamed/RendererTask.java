/*
 * Runnable that calls one static VastAdRenderer method on the held renderer: kind 0 calls h, kind
 * 1 calls e, and any other kind calls f.
 */
package unnamed;

import com.renlarix.sdk.vast.VastAdRenderer;

public final class RendererTask implements Runnable {
	public final VastAdRenderer object;
	public final int kind;
	
    public RendererTask(VastAdRenderer object, int kind) {
		super();
		this.kind = kind;
		this.object = object;
	}

	@Override
	public void run() {
		switch(kind) {		
		case 1:
			VastAdRenderer.e(object);
			break;
		default:
			VastAdRenderer.f(object);
			break;
		case 0:
			VastAdRenderer.h(object);
		}
    }
}
