package veldania.data.interfaces

import javax.swing.JButton

//todo: make it more human readable and good solution.


/**
 * this is interface that tells us that when the item clicked by human.
 */
interface MyClickable {
    /**
     * this var is boolean which tells if the item is lock or not.
     */
    var lockClicking:Boolean

    /**
     * do on click operation
     * @param button is the button that fire the action
     * @param action is lambda function that fires while clicking on the item.
     */
    fun lockClicking(button: JButton, action:()->Unit) {
        // By default the action runs at once, without reading lockClicking or touching the button.
        action() //todo: make something here.
    }

    /**
     * click operation with an index; by default it does nothing.
     * @param button is the button that fire the action
     * @param i index.
     * @param action is lambda function for the click.
     */
    fun lockClicking(i:Int, button: JButton, action:()->Unit) {} //todo: make something here.


}
