package veldania.data.interfaces

import veldania.data.hasID.HasID

/**
 * this is interface for pager
 * the object held by the pager implements [HasID]
 */
interface CallbackPager{

    var counter:Int

    var localObject: HasID

    /**
     * counter moves first and openCorrectPage then reads the new value; no range is enforced on
     * counter here, so it can go below zero.
     */
    fun nextPage(){
        counter++
        openCorrectPage()
    }
    fun previousPage(){
        counter--
        openCorrectPage()
    }

    fun openCorrectPage(){
        TODO("Should have been implemented")
    }


}
