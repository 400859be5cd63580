/*
 * Forwards a SeekBar's events to two optional commands: each progress value goes to one, and the
 * start and end of a touch drag go to the other as true and false. Setting the listener replaces
 * any listener the bar already had.
 */
package com.dallalix.lego.mvvm.bindadapter;

import android.widget.SeekBar;

import com.dallalix.lego.mvvm.command.BindingCommand;

@SuppressWarnings({"rawtypes", "unused"})
public final class SeekBarViewAdapter {

    @Deprecated
    public static void onProgressChangedCommand(SeekBar seekBar, final BindingCommand<Boolean> onTrackingTouchCommand, final BindingCommand<Integer> onProgressChangedCommand) {
        onProgressChanged(seekBar, onTrackingTouchCommand, onProgressChangedCommand);
    }

    /**
     * @param onTrackingTouchCommand 拖动状态 回调：true 开始拖动，false 结束拖动
     * @param onProgressChangedCommand 拖动进度 回调：当前进度
     */
    public static void onProgressChanged(SeekBar seekBar, final BindingCommand<Boolean> onTrackingTouchCommand, final BindingCommand<Integer> onProgressChangedCommand) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onProgressChangedCommand != null) {
                    onProgressChangedCommand.execute(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (onTrackingTouchCommand != null) {
                    // A drag reports true here and false when it stops, so the command can tell
                    // whether a drag is in progress.
                    onTrackingTouchCommand.execute(true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onTrackingTouchCommand != null) {
                    onTrackingTouchCommand.execute(false);
                }
            }
        });
    }
}
