/*
 * An open subclass of BaseView that adds no members, so other views can extend it.
 */
package unnamed

open class CustomView : BaseView() {


}
