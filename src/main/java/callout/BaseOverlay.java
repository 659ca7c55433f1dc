/*
 * Abstract overlay base that only carries a visible flag, which starts out true.
 */
package callout;

import com.sysazo.map.MapContext;

public abstract class BaseOverlay {
    public boolean visible;


    public BaseOverlay(MapContext context) {
        visible = true;
    }


}
