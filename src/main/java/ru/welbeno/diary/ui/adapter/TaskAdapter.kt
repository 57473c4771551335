/*
 * Shows the tasks of one selected day as RecyclerView rows and turns taps into task status
 * changes, with matching row animations. Binding derives each row's progress ring, check mark,
 * counter and completed background from the task's quantity target, current count and completion
 * flag. A tap on a row first updates the row's views in `transition` and then hands the change to
 * `RealmDataHelper.changeTaskStatus`. The overflow menu opens edit, delete or transfer actions and
 * forwards their result codes to the injected listeners. `updateAdapter` swaps the list, day and
 * date together and redraws every row.
 */
package ru.welbeno.diary.ui.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import io.realm.RealmList
import java.time.LocalDate
import ru.welbeno.diary.R
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.model.TaskRealm
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.data.RealmDataHelper
import ru.welbeno.diary.utils.dialogs.DialogDeleteTask
import ru.welbeno.diary.utils.dialogs.bottomsheet.DialogCreateTask
import ru.welbeno.diary.utils.getDp2px
import ru.welbeno.diary.utils.screenRectDp
import ru.welbeno.diary.utils.screenRectPx
import ru.welbeno.diary.utils.myinterfaces.OnTaskCompleteListener
import ru.welbeno.diary.utils.myinterfaces.OnTaskCreateClick
import ru.welbeno.diary.utils.myinterfaces.OnTaskPickListener

class TaskAdapter(
	private val context: Context,
	private val activity: Activity,
	private var dayRealm: DayRealm,
	private var selectedDay: LocalDate,
	private var list: RealmList<TaskRealm>,
	private val realmDataHelper: RealmDataHelper,
	private val onTaskPickListener: OnTaskPickListener,
	private val onTaskCreateClick: OnTaskCreateClick,
	private val onTaskCompleteListener: OnTaskCompleteListener
) : RecyclerView.Adapter<TaskAdapter.ViewHolder>() {
	
	fun updateAdapter(
		updateList: RealmList<TaskRealm>,
		updateDay: DayRealm,
		updateSelectedDay: LocalDate
	) {
		list = updateList
		dayRealm = updateDay
		selectedDay = updateSelectedDay
		// Every row is rebound, which also makes row and menu clickable again after an animation
		// disabled them.
		notifyDataSetChanged()
	}
	
	class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val backgroundView: View = view.findViewById(R.id.itemTaskBackgroundView)
		val check: ImageView = view.findViewById(R.id.itemTaskCheckIv)
		val click: View = view.findViewById(R.id.itemTaskViewForClick)
		val textTask: TextView = view.findViewById(R.id.itemTaskHeadTv)
		val moreIv: ImageView = view.findViewById(R.id.itemTaskMoreIv)
		val itemTaskQuantityTv: TextView = view.findViewById(R.id.itemTaskQuantityTv)
		val progress: CircularProgressIndicator = view.findViewById(R.id.circularProgress)
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view =
			LayoutInflater.from(parent.context).inflate(R.layout.item_task, parent, false)
		return ViewHolder(view)
	}
	
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		
		// `transition` disables both views while the background animates, and only a rebind turns
		// them back on.
		holder.click.isClickable = true
		holder.moreIv.isClickable = true
		
		// Throws if the Realm list holds null at this position.
		val myTask = list[position]!!
		
		//когда у задачи есть цель с количеством(больше 0) и таргет больше чем now
		// то показываем itemTaskQuantityTv и progressBar
		// устанавливаем значение в itemTaskQuantityTv и progress
		// progress высчитываем пропорцией: targetCount = 100%, nowCount = progress
		if (myTask.taskQuantityTarget > 0 && myTask.taskQuantityTarget > myTask.taskQuantityNow) {
			L.d("myLog ${myTask.taskQuantityNow} ${myTask.taskQuantityTarget}")
			// Counted task not yet reached, e.g. target 5 and now 2: the ring is shown, the check
			// is hidden and the counter reads "2"; at now 0 the counter stays hidden.
			holder.progress.visibility = View.VISIBLE
			holder.check.visibility = View.INVISIBLE
			holder.itemTaskQuantityTv.visibility =
				if (myTask.taskQuantityNow == 0) View.INVISIBLE else View.VISIBLE
			holder.itemTaskQuantityTv.text = myTask.taskQuantityNow.toString()
		} else {
			// No target, or target reached: an incomplete task shows the ring and a complete one
			// shows the check.
			holder.progress.visibility =
				if (myTask.isComplete) View.INVISIBLE else View.VISIBLE
			holder.check.visibility =
				if (myTask.isComplete) View.VISIBLE else View.INVISIBLE
			holder.itemTaskQuantityTv.visibility = View.INVISIBLE
		}
		
		if (myTask.taskQuantityTarget > 0) {
			// Integer division truncates, so now 1 of target 3 gives 33; a target of 0 skips the
			// division and gets 0.
			holder.progress.progress = 100 * myTask.taskQuantityNow / myTask.taskQuantityTarget
		} else {
			holder.progress.progress = 0
		}
		
		holder.backgroundView.visibility =
			if (myTask.isComplete) View.VISIBLE else View.INVISIBLE
		holder.textTask.text = myTask.taskName
		
		// The views change before the stored status does, so the row reacts at once.
		holder.click.setOnClickListener {
			transition(holder, myTask)
			realmDataHelper.changeTaskStatus(
				context,
				dayRealm.date,
				myTask,
				onTaskPickListener
			)
		}
		
		holder.moreIv.setOnClickListener {
			// Any exception while building or showing the menu is only logged.
			try {
				showPopupMenu(holder.moreIv, myTask)
			} catch (e: Exception) {
				L.d("error e = ${e.localizedMessage}")
			}
		}
	}
	
	private fun showPopupMenu(v: View, task: TaskRealm) {
		val popup = PopupMenu(context, v)
		popup.inflate(R.menu.popupmenu)
		// The `gravity` setter exists only from API 23.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			popup.gravity = Gravity.END
		}
		// Exactly one of these two items is visible: delete for repeating tasks, transfer for the
		// others.
		popup.menu.findItem(R.id.delete).isVisible = task.taskRepeat
		popup.menu.findItem(R.id.transfer).isVisible = !task.taskRepeat
		popup.setOnMenuItemClickListener { item ->
			when (item.itemId) {
				R.id.edit -> editTask(task)
				R.id.delete -> {
					L.d("myLog task adapter delete task id ${task}")
					// Differs from the deleteToday branch only in the boolean passed and in also
					// forwarding `Const.UPDATE_AFTER_DELETE_TASK`.
					DialogDeleteTask(
						task,
						true,
						dayRealm,
						activity,
						object : OnTaskPickListener {
							override fun onTaskPicked(isComplete: Int) {
								when (isComplete) {
									// Result code 1 is reported as `onCreateClick`.
									1 -> {
										onTaskCreateClick.onCreateClick()
									}
									// Code UPDATE_AFTER_DELETE_TASK is passed on unchanged, the same code the transfer
									// callback sends.
									Const.UPDATE_AFTER_DELETE_TASK -> onTaskPickListener.onTaskPicked(isComplete)
								}
							}
						})
				}
				R.id.deleteToday -> {
					DialogDeleteTask(
						task,
						false,
						dayRealm,
						activity,
						object : OnTaskPickListener {
							override fun onTaskPicked(isComplete: Int) {
								// Only code 1 is handled here, so every other result code is
								// dropped.
								when (isComplete) {
									1 -> {
										onTaskCreateClick.onCreateClick()
									}
								}
							}
						})
				}
				R.id.transfer -> {
					// On success, transfer reports the same update code as the delete callback.
					realmDataHelper.transferToTomorrow(context, dayRealm, selectedDay, task) {
						onTaskPickListener.onTaskPicked(Const.UPDATE_AFTER_DELETE_TASK)
					}
				}
			}
			// Returning false marks the click as not consumed for `PopupMenu`.
			false
		}
		popup.show()
	}
	
	private fun editTask(task: TaskRealm) {
		// The width passed is the screen width in pixels.
		DialogCreateTask(
			false,
			task,
			screenRectPx.width(),
			activity,
			dayRealm,
			selectedDay,
			onTaskCreateClick
		)
	}
	
	override fun getItemCount(): Int {
		return list.size
	}
	
	private fun transition(
		holder: ViewHolder,
		myTask: TaskRealm
	) {
		// A visible check before the tap means the task was shown as done, so the background
		// should collapse.
		var checkToEndAnim = holder.check.getVisibility() == View.VISIBLE
		var runAnim = true
		//если таргет и теперь с учетом того что проарифмитить выполнение не достаточно
		// ТЕПЕРЬ +1 то не запускаем анимацию просто прибавляем quantity и увеличиваем progressBar
		if (myTask.taskQuantityTarget > 0 && (myTask.taskQuantityTarget - myTask.taskQuantityNow) > 1) {
			// More than one unit remains, e.g. target 5 and now 2: the counter shows 3, the ring
			// animates to 60 and the background animation is skipped.
			holder.itemTaskQuantityTv.text = (myTask.taskQuantityNow + 1).toString()
			holder.itemTaskQuantityTv.visibility = View.VISIBLE
			setProgress(holder.progress, myTask.taskQuantityTarget, myTask.taskQuantityNow + 1)
			runAnim = false
		} else {
			if (myTask.taskQuantityTarget == 0) {
				// Plain tasks just swap the ring and the check.
				holder.progress.visibility =
					if (holder.progress.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
				holder.check.visibility =
					if (holder.check.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
			} else if ((myTask.taskQuantityTarget - myTask.taskQuantityNow) == 1) {
				// Exactly one unit remains, e.g. target 3 and now 2. If the task is not complete,
				// this tap completes it: the check shows and the background grows. Otherwise the
				// counter reads "0", the ring returns and animates to (now + 1) / target, and the
				// background collapses.
				if (!myTask.isComplete) {
					holder.itemTaskQuantityTv.visibility = View.INVISIBLE
					holder.check.visibility = View.VISIBLE
					holder.progress.visibility = View.INVISIBLE
					checkToEndAnim = false
				} else {
					holder.itemTaskQuantityTv.text = "0"
					holder.check.visibility = View.INVISIBLE
					holder.progress.visibility = View.VISIBLE
					setProgress(
						holder.progress,
						myTask.taskQuantityTarget,
						myTask.taskQuantityNow + 1
					)
					checkToEndAnim = true
				}
			} else {
				// Target already reached or passed: the counter and ring are shown, and
				// `checkToEndAnim` keeps its value from the check's old visibility.
				holder.itemTaskQuantityTv.visibility = View.VISIBLE
				holder.check.visibility = View.INVISIBLE
				holder.progress.visibility = View.VISIBLE
			}
		}
		
		
		if (runAnim) {
			// Blocks further taps during the animation, until the next bind makes the views
			// clickable again.
			holder.click.isClickable = false
			holder.moreIv.isClickable = false
			startAnimation(holder, checkToEndAnim, myTask)
		}
	}
	
	private fun setProgress(
		circularProgress: CircularProgressIndicator,
		targetCount: Int,
		nowCount: Int
	) {
		L.d("myLog progressBar targetCount = $targetCount, nowCount = $nowCount")
		// Callers pass only a target above 0, which avoids division by zero; target 4 and now 3
		// gives 75, animated from the current progress over 500 ms.
		val percent = 100 * nowCount / targetCount
		val animator =
			ValueAnimator.ofInt(circularProgress.progress, percent).setDuration(500L)
		animator.addUpdateListener {
			circularProgress.progress = it.animatedValue as Int
		}
		animator.start()
	}
	
	private fun startAnimation(
		holder: ViewHolder,
		checkToEndAnim: Boolean,
		myTask: TaskRealm
	) {
		val backgroundView = holder.backgroundView
		// Animates the background width in pixels from 0 to the screen width less 56 dp.
		val animator = ValueAnimator.ofInt(
			0, getDp2px((screenRectDp.width() - 56).toFloat())
		).setDuration(500L)
		animator.interpolator = Const.interpolator
		animator.addUpdateListener {
			val params = backgroundView.layoutParams
			params.width = (it.animatedValue as Int)
			backgroundView.requestLayout()
			// Near zero width, a collapsing background is hidden and a growing one is shown, so no
			// sliver stays visible.
			if (backgroundView.getLayoutParams().width in 1..10) {
				backgroundView.visibility =
					if (checkToEndAnim) View.INVISIBLE else View.VISIBLE
			}
		}
		animator.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationStart(animation: Animator) {
				super.onAnimationStart(animation)
			}
			
			override fun onAnimationEnd(animation: Animator) {
				super.onAnimationEnd(animation)
				// Sets the final visibility even if the 1..10 check was skipped between frames.
				backgroundView.visibility = if (checkToEndAnim) View.INVISIBLE else View.VISIBLE
				// Only the growing (completing) direction notifies the listener, with the row's
				// current layout position.
				if (!checkToEndAnim) {
					onTaskCompleteListener.onEndAnim(holder.layoutPosition, myTask)
					L.d("holder.layoutPosition = ${holder.layoutPosition}")
				}
			}
		})
		if (checkToEndAnim) {
			// `reverse` runs from full width down to 0, which collapses the background.
			animator.reverse()
		} else {
			animator.start()
		}
	}
}
