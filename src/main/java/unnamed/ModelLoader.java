/*
 * Contract for checking that a model is handled and building its sized load data.
 */
package unnamed;

public interface ModelLoader {

   LoadData buildLoadData(Object model, int width, int height, RequestOptions options);

   boolean handles(Object model);
}
