/*
 * Keeps its own list of destination ids next to the FragmentManager back stack. navigate commits a
 * transaction and appends the id, and popBackStack pops the transaction named after the last entry
 * and drops that entry. onSaveState and onRestoreState carry the list across recreation.
 * Transaction names are built from the list's size and the destination id, so the list and the
 * fragment back stack must stay in step.
 */
package com.zenlerel.mofitapp.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Fragment navigator of the control screen. Destinations are fragments named by class; moving on
 * hides the shown fragment and adds the next one, so the control fragment keeps its view, its
 * observers and its state while a chooser is open. Going back removes the chooser and shows the
 * fragment under it again. The start destination is never popped: back from it returns false.
 */
@Navigator.Name("fragment")
class FragmentNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : androidx.navigation.fragment.FragmentNavigator(context, manager, containerId) {

    /**
     * One entry per destination shown, with the start destination first; its size is the depth
     * used in transaction names.
     */
    private val backStack = ArrayDeque<Int>()

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // Committing after state is saved would throw, so the navigation is dropped and null tells
        // the caller nothing moved.
        if (manager.isStateSaved) return null
        val fragment = instantiateFragment(context, manager, destination.className, args)
        fragment.arguments = args
        val transaction = manager.beginTransaction()
        manager.primaryNavigationFragment?.let { transaction.hide(it) }
        transaction.add(containerId, fragment)
        transaction.setPrimaryNavigationFragment(fragment)
        // The first fragment gets no back-stack entry, so the FragmentManager never pops it.
        // Example: with one entry already in the list, the next transaction is named "2-" plus its
        // id, and popBackStack later rebuilds that same name from size 2.
        if (backStack.isNotEmpty()) {
            transaction.addToBackStack(backStackName(backStack.size + 1, destination.id))
        }
        transaction.setReorderingAllowed(true)
        transaction.commit()
        backStack.addLast(destination.id)
        return destination
    }

    override fun popBackStack(): Boolean {
        // Popping inclusively by name reverses the last transaction: the added fragment is removed
        // and the hidden one is shown again.
        if (backStack.size <= 1 || manager.isStateSaved) return false
        manager.popBackStack(
            backStackName(backStack.size, backStack.last()),
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        backStack.removeLast()
        return true
    }

    override fun onSaveState(): Bundle =
        Bundle().apply { putIntArray(KEY_BACK_STACK, backStack.toIntArray()) }

    override fun onRestoreState(savedState: Bundle) {
        // Replaces the list only when the bundle holds one, so a missing key leaves the current
        // list as it is.
        savedState.getIntArray(KEY_BACK_STACK)?.let {
            backStack.clear()
            backStack.addAll(it.toList())
        }
    }

    private fun backStackName(index: Int, id: Int) = "$index-$id"

    companion object {
        private const val KEY_BACK_STACK = "mofit:navigator:backStack"
    }
}
